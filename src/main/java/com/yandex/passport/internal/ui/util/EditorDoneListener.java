package com.yandex.passport.internal.ui.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import uh.u_2;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final hi.a_2<u_2> action;

    public EditorDoneListener(hi.a_2<u_2> callback) {
        this.action = callback;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done action is consumed. Returning false for other actions leaves their default
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.action.invoke();
            return true;
        } else {
            return false;
        }
    }
}
