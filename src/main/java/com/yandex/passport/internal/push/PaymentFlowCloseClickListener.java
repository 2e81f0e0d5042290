/*
 * Dispatches a click on listenerId to the target fragment. Id 14 finishes the result screen's
 * flow, 15 cancels the processing screen, and other ids are ignored.
 */
package com.yandex.passport.internal.push;

import android.view.View;

import paymentprocessing.ProcessingFragment;
import paymentresult.ResultFragment;

/**
 * Branches 14 and 15 of the merged NextButtonClickListener, moved out.
 */
public final class PaymentFlowCloseClickListener implements View.OnClickListener {
    public final int listenerId;
    public final Object target;

    /**
     * Id 14 needs a ResultFragment as target and id 15 a ProcessingFragment; a mismatch throws
     * ClassCastException on click.
     */
    public PaymentFlowCloseClickListener(int listenerId, Object target) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int listenerId = this.listenerId;
        Object target = this.target;
        switch (listenerId) {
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
