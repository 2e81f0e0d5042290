/*
 * Keeps only the BackendError's cause: PaymentError.Factory.from builds the caller's error from
 * it, and the wrapper itself is dropped.
 */
package ixvolia;

import bindings.BackendError;
import payment.kit.PaymentError;

/**
 * Turns a failed backend request into the payment error the caller gets.
 */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static PaymentError map(BackendError error) {
        return PaymentError.Factory.from(error.cause);
    }
}
