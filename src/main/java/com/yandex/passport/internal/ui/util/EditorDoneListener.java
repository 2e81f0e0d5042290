/*
 * Runs the given action when the keyboard's Done action fires in a TextView.
 */
package com.yandex.passport.internal.ui.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import uh.u_2;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public EditorDoneListener(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.action = callback;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true only for Done marks that event handled; any other action returns false so
        // the TextView's own handling goes on. The key event is not read.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.action.invoke();
            return true;
        } else {
            return false;
        }
    }
}
