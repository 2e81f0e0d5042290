/*
 * One click listener that dispatches on listenerId. Ids 8 and 10 both take a
 * BaseConfirmExitFragment as target and confirm the exit through its callbacks; any other id does
 * nothing.
 */
package com.yandex.passport.internal.push;

import android.view.View;

import exitcallbacks.ExitConfirmationCallbacks;
import payment2.BaseConfirmExitFragment;

/**
 * The confirm-exit panel's hide buttons: branch 10 of the merged NextButtonClickListener and
 * branch 8 of the merged acceptdialog DispatchingClickListener, moved out.
 */
public final class PaymentExitClickListener implements View.OnClickListener {
    public final int listenerId;
    public final Object target;

    /**
     * The id must match the target's type: ids 8 and 10 cast the target to
     * BaseConfirmExitFragment, and any other type throws ClassCastException on click.
     */
    public PaymentExitClickListener(int listenerId, Object target) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int listenerId = this.listenerId;
        Object target = this.target;
        switch (listenerId) {
            case 8:
                {
                    BaseConfirmExitFragment actionWidget = (BaseConfirmExitFragment) target;
                    int i7 = BaseConfirmExitFragment.UNSET_VALUE;
                    // Callbacks are read at click time, so callbacks set on the fragment after
                    // this listener was made are still used.
                    ExitConfirmationCallbacks callback = actionWidget.getCallbacks();
                    // A missing callback makes the click a silent no-op.
                    if (callback != null) {
                        callback.onExitConfirmed();
                        return;
                    }
                    return;
                }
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
            default:
                return;
        }
    }
}
