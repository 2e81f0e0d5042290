package com.yandex.passport.internal.ui.authbytrack;

import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment;
import com.yandex.passport.internal.ui.util.ResendButtonController;
import com.yandex.passport.internal.ui.util.ResultCallback;

// The SMS step's kind (2) of the shared AuthResultCallback: a sent code restarts the resend timer.
public final class SmsCodeSentCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public SmsCodeSentCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        // Any kind other than 2 returns without reading target or obj.
        switch (this.kind) {
            case 2:
                BaseSmsFragment baseSmsFragment = (BaseSmsFragment) this.target;
                // An obj that is not an SmsSendResult throws ClassCastException here, before the
                // type check below runs.
                SmsSendResult smsSendResult = (SmsSendResult) obj;
                baseSmsFragment.getClass();
                // Any other send result is ignored here, leaving the timer and code length
                // unchanged.
                if (smsSendResult instanceof SmsSendResult.CodeSent) {
                    SmsSendResult.CodeSent codeSent = (SmsSendResult.CodeSent) smsSendResult;
                    // Stored in the fragment arguments so the sent-code state survives recreation.
                    baseSmsFragment.e0().putParcelable("phone_confirmation_result", codeSent);
                    // The controller is the fragment's own field, so the new deadline replaces
                    // whatever countdown was running.
                    ResendButtonController resendTimer = baseSmsFragment.resendTimer;
                    // Deadline must be set before start so the timer counts toward the new value.
                    resendTimer.deadline = codeSent.resendDeadline;
                    resendTimer.start();
                    // The length comes from the same CodeSent, so the input expects as many digits
                    // as the code just sent. For example, a codeLength of 6 sets six.
                    baseSmsFragment.codeInput.setCodeLength(codeSent.codeLength);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
