/*
 * Routes the soft keyboard's Done action on the one-time code field to TotpFragment.submitCode, so
 * that pressing Done submits the code.
 */
package com.yandex.passport.internal.ui.domik.totp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class TotpEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final TotpFragment fragment;

    public TotpEditorActionListener(TotpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        TotpFragment fragment = this.fragment;
        boolean value;
        // Only IME_ACTION_DONE is consumed by returning true; any other action id returns false,
        // which leaves the default editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitCode();
            value = true;
        } else {
            value = false;
        }
        return value;
    }
}
