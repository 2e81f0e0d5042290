/*
 * Forwards the checked state of a switch on PaymentResultFragment to that fragment's callbacks as
 * the save-card-on-payment flag.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import payment2.PaymentCallbacks;
import paymentresult.PaymentResultFragment;

/**
 * The payment result screen's kinds (any but 0) of the merged SwitchCheckedListener: its
 * "save the card" switch.
 */
public final class PaymentSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Fragment target;
    public final int kind;
    /**
     * The target is cast only when the switch changes, so it must be a PaymentResultFragment by
     * then.
     */
    public PaymentSwitchCheckedListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        switch (kind){
            default:
                PaymentResultFragment fragment = (PaymentResultFragment) target;
                // The callbacks are read at each change, so ones attached after construction are
                // used.
                PaymentCallbacks listener = fragment.callbacks;
                // If no callbacks are attached, the switch change is dropped silently.
                if (listener != null) {
                    listener.setSaveCardOnPayment(z);
                }
                break;
        }

    }
}
