/*
 * Presents the add-account row. It owns one AddAccountSlab view, built from the activity, and
 * gives that view's root its row layout params. On bind, a click on the root sends the
 * add-new-account wish to wishSource through a PerformBindSuspend. Bind also sets an accessibility
 * description built from the title and a string resource.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import slab.BasePresenter;
import viewdsl.UiSlab;
import viewutils.ViewUtils;

public final class AddNewSlab extends BasePresenter {
    public final BouncerWishSource wishSource;
    public final AddAccountSlab slab;

    public AddNewSlab(Activity activity, BouncerWishSource bouncerWishSource) {
        ii.l_2.f("activity", activity);
        ii.l_2.f("wishSource", bouncerWishSource);
        this.wishSource = bouncerWishSource;
        this.slab = new AddAccountSlab(activity);
    }

    @Override
    public final ViewGroup.LayoutParams rowLayoutParams(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        ii.l_2.f("<this>", linearLayout);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        return layoutParams;
    }

    @Override
    public final UiSlab getUi() {
        // Returns the same AddAccountSlab built in the constructor on every call.
        return this.slab;
    }

    @Override
    public final Object performBind(Object item, kotlin.coroutines.Continuation continuation) {
        String string;
        AddAccountSlab addAccountSlab = this.slab;
        ViewUtils.onClick(addAccountSlab.getRoot(), new PerformBindSuspend(this, null));
        string = addAccountSlab.context.getResources().getString(R.string.passport_recyclerview_item_description);
        ii.l_2.e("ui.ctx.resources.getStri\u2026lerview_item_description)", string);
        ((LinearLayout) addAccountSlab.getRoot()).setContentDescription(((Object) addAccountSlab.title.getText()) + ". " + string + ".");
        return uh.u_2.a;
    }
}
