/*
 * Presents one phone-only account as a clickable row. The constructor builds a single
 * AccountSlabView, and each performBind rewires that view to the given Phonish. A click sends an
 * account-selected wish through the wish source, and a long click opens the delete-account dialog.
 * The phone number plus a fixed resource string form the row's accessibility description.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;

import slab.BasePresenter;
import viewdsl.UiSlab;
import viewutils.ViewUtils;

public final class PhonishSlabItem extends BasePresenter {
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
    public final ViewGroup.LayoutParams rowLayoutParams(View view) {
        ii.l_2.f("<this>", (LinearLayout) view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params the view already has are kept. Only a view without any gets MATCH_PARENT width
        // and WRAP_CONTENT height (-1, -2).
        return layoutParams == null ? new ViewGroup.LayoutParams(-1, -2) : layoutParams;
    }

    @Override
    public final UiSlab getUi() {
        return this.ui;
    }

    @Override
    public final Object performBind(Object o, kotlin.coroutines.Continuation continuation) {
        Phonish phonish = (Phonish) o;
        AccountSlabView accountSlabView = this.ui;
        LinearLayout root = (LinearLayout) accountSlabView.getRoot();
        // Both handlers are replaced on every bind, so the row acts on the account it currently
        // shows rather than one from an earlier bind.
        ViewUtils.onClick(root, new PhonishSlabWishLambda(this, phonish, null));
        PhonishSlabLongClickLambda longClickLambda = new PhonishSlabLongClickLambda(this, phonish, null);
        ViewUtils.onLongClick(root, longClickLambda);
        TextView textView = accountSlabView.title;
        textView.setText(phonish.phone);
        String string = accountSlabView.ctx.getResources().getString(R.string.passport_recyclerview_item_description);
        ii.l_2.e("ui.ctx.resources.getStri\u2026lerview_item_description)", string);
        ((LinearLayout) accountSlabView.getRoot()).setContentDescription(((Object) textView.getText()) + ". " + string + '.');
        return uh.u_2.a;
    }
}
