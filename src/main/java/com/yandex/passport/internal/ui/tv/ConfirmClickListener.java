/*
 * Starts authorization by cookie when a dialog button wired to this listener is pressed, passing
 * the fragment's stored cookie to the fragment's TvAuthViewModel.
 */
package com.yandex.passport.internal.ui.tv;

import android.content.DialogInterface;

import com.yandex.passport.internal.entities.Cookie;

import ii.l_2;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final TvAuthFragment fragment;

    public ConfirmClickListener(TvAuthFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The which argument is ignored, so every button given this listener starts the same
     * authorization.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        l_2.f("this$0", fragment);
        TvAuthViewModel tvAuthViewModel = fragment.viewModel;
        // With no view model the click ends here: if l_2.m returns, throw null raises a
        // NullPointerException.
        if (tvAuthViewModel == null) {
            l_2.m("viewModel");
            throw null;
        }
        Cookie cookie = fragment.cookie;
        l_2.c(cookie);
        tvAuthViewModel.authorizeByAccount(cookie);
    }
}
