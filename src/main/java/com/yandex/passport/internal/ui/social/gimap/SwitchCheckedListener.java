package com.yandex.passport.internal.ui.social.gimap;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import payment2.PaymentCallbacks;
import paymentui.PaymentResultFragment;

/**
 * One listener class for two unrelated screens. The kind value chooses which cast is applied to
 * target.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Fragment target;
    public final int kind;
    public SwitchCheckedListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        switch (kind){
            // Kind 0 needs target to be a ChildCreator. Any other kind needs a
            // PaymentResultFragment, or the cast throws.
            case 0:
                ChildCreator creator = (ChildCreator) target;
                creator.toggle.setEnabled(creator.isToggleEnabled());
                break;
            default:
                PaymentResultFragment fragment = (PaymentResultFragment) target;
                PaymentCallbacks listener = fragment.paymentController.listener;
                // If no callbacks are attached, the switch change is dropped silently.
                if (listener != null) {
                    listener.setSaveCardOnPayment(z);
                }
                break;
        }

    }
}
