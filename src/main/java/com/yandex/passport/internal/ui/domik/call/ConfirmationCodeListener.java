/*
 * Passes code-input events to the owning CallFragment. A completed code is submitted first and the
 * input is cleared afterwards. For an incomplete entry only the clearing step runs.
 */
package com.yandex.passport.internal.ui.domik.call;

import com.yandex.passport.internal.widget.ConfirmationCodeInput;

import ii.l_2;

public final class ConfirmationCodeListener implements ConfirmationCodeInput.Listener {
    public final CallFragment fragment;

    public ConfirmationCodeListener(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // com.yandex.passport.internal.widget.ConfirmationCodeInput.Listener
    public final void onCodeEntered(String code, boolean completed) {
        String tag = CallFragment.TAG;
        CallFragment callFragment = this.fragment;
        l_2.f("this$0", callFragment);
        if (completed) {
            callFragment.submitCode();
        }
        // Runs after every event, so for a completed code the input is cleared only after
        // submitCode returns.
        callFragment.clearCodeInput();
    }
}
