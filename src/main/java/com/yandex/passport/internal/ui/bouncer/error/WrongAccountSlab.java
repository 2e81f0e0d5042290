/*
 * Presenter that shows the wrong-account error on an ErrorSlabUi. performBind fills in the message
 * layout's error text and back button. It also attaches a click handler that, through
 * WrongAccountSlabBindCoroutine, sends a restart wish to the wishSource. getUi returns the same ui
 * the presenter binds.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.widget.Button;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import slab.BasePresenter;
import viewdsl.UiSlab;
import viewutils.ViewUtils;

import uh.u_2;

public final class WrongAccountSlab extends BasePresenter {
    public final ErrorSlabUi ui;
    public final BouncerWishSource wishSource;

    public WrongAccountSlab(ErrorSlabUi errorSlabUi, BouncerWishSource bouncerWishSource) {
        super();
        ii.l_2.f("ui", errorSlabUi);
        ii.l_2.f("wishSource", bouncerWishSource);
        this.ui = errorSlabUi;
        this.wishSource = bouncerWishSource;
    }

    @Override
    public final UiSlab getUi() {
        return this.ui;
    }

    @Override
    public final Object performBind(Object state, kotlin.coroutines.Continuation continuation) {
        ViewUtils.setText(this.ui.messageLayout.errorText, R.string.passport_error_login_not_available);
        Button button = this.ui.messageLayout.backButton;
        Object result = button;
        ViewUtils.setText(button, R.string.passport_am_choose_another_account);
        ViewUtils.onClick(button, new WrongAccountSlabBindCoroutine(this, null));
        // result holds the Button, which is never the COROUTINE_SUSPENDED marker, so this always
        // returns u_2.a; the state and continuation arguments are not read.
        return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? u_2.a : result;
    }
}
