package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;

import kh.g3_2;

/**
 * Binds a Phonish into a reused AccountSlabView; click selects the account and long click offers
 * deletion.
 */
public final class PhonishSlabItem extends e4.c_2 {
    public final DeleteAccountDialog accountDeleteDialogProvider;
    public final AccountSlabView ui;
    public final BouncerWishSource wishSource;

    public PhonishSlabItem(Activity activity, BouncerWishSource bouncerWishSource, DeleteAccountDialog deleteAccountDialog) {
        ii.l_2.f("activity", activity);
        ii.l_2.f("wishSource", bouncerWishSource);
        ii.l_2.f("accountDeleteDialogProvider", deleteAccountDialog);
        this.wishSource = bouncerWishSource;
        this.accountDeleteDialogProvider = deleteAccountDialog;
        this.ui = new AccountSlabView(activity);
    }

    @Override
    public final ViewGroup.LayoutParams m(View view) {
        ii.l_2.f("<this>", (LinearLayout) view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Keeps existing params, else MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        return layoutParams == null ? new ViewGroup.LayoutParams(-1, -2) : layoutParams;
    }

    @Override
    public final z3.e_2 o() {
        return this.ui;
    }

    @Override
    public final Object p(Object o, kotlin.coroutines.Continuation continuation) {
        Phonish phonish = (Phonish) o;
        AccountSlabView accountSlabView = this.ui;
        LinearLayout root = (LinearLayout) accountSlabView.getRoot();
        // Both listeners are replaced on every bind so a recycled slab acts on the phonish bound
        // last.
        g3_2.f(root, new PhonishSlabWishLambda(this, phonish, null));
        PhonishSlabLongClickLambda longClickLambda = new PhonishSlabLongClickLambda(this, phonish, null);
        // The long-click lambda is wrapped in a listener together with the root view it is set on.
        root.setOnLongClickListener(new z3.j_2(root, longClickLambda));
        TextView textView = accountSlabView.phoneView;
        textView.setText(phonish.phone);
        String string = accountSlabView.ctx.getResources().getString(R.string.passport_recyclerview_item_description);
        ii.l_2.e("ui.ctx.resources.getStri\u2026lerview_item_description)", string);
        ((LinearLayout) accountSlabView.getRoot()).setContentDescription(((Object) textView.getText()) + ". " + string + '.');
        return uh.u_2.a;
    }
}
