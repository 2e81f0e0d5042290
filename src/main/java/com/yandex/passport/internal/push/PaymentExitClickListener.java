package com.yandex.passport.internal.push;

import android.view.View;

import exitcallbacks.ExitConfirmationCallbacks;
import payment2.BaseConfirmExitFragment;
import processing.ProcessingFragment;
import result.ResultFragment;

/**
 * The payment screens' branches 10, 14 and 15 of the merged NextButtonClickListener, moved out.
 */
public final class PaymentExitClickListener implements View.OnClickListener {
    public final int listenerId;
    public final Object target;

    public PaymentExitClickListener(int listenerId, Object target) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int listenerId = this.listenerId;
        Object target = this.target;
        switch (listenerId) {
            case 10:
                {
                    BaseConfirmExitFragment fragment = (BaseConfirmExitFragment) target;
                    ExitConfirmationCallbacks callbacks = fragment.getCallbacks();
                    // Callbacks may be null; then the click does nothing.
                    if (callbacks != null) {
                        callbacks.onExitConfirmed();
                    }
                    return;
                }
            case 14:
                {
                    ResultFragment fragment = (ResultFragment) target;
                    fragment.finishFlow();
                    return;
                }
            case 15:
                {
                    ProcessingFragment fragment = (ProcessingFragment) target;
                    fragment.cancelProcessing();
                    return;
                }
            default:
                return;
        }
    }
}
