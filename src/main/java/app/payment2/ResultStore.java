/*
 * Wraps a payment callback so that each outcome is saved in public fields before being passed on.
 */
package app.payment2;

import ixvolia.Callback;

import payment.kit.PaymentError;

/**
 * Keeps the outcome of the running payment, so that the payment screen, which shares this store
 * with the session, can read it when it comes back; the outcome still reaches the session's callback.
 */
public final class ResultStore {
    public Object result;
    public PaymentError error;

    /**
     * A new payment drops the outcome of the last one.
     */
    public final Callback wrap(Callback callback) {
        // Clearing both fields before wrapping keeps a reader from seeing the previous payment's
        // result or error.
        result = null;
        error = null;
        return new Callback() {
            @Override
            public final void onSuccess(Object value) {
                result = value;
                callback.onSuccess(value);
            }

            @Override
            public final void onError(Object e) {
                // The fields are set before the callback runs, so the callback already sees the
                // store updated; a value that is not a PaymentError throws ClassCastException
                // first.
                error = (PaymentError) e;
                callback.onError(e);
            }
        };
    }
}
