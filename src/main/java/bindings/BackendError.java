/*
 * Wraps any Throwable as a PaymentError with zero codes and takes the message from cause, so cause
 * must not be null.
 */
package bindings;

import payment.kit.PaymentError;

/**
 * A failed backend request as the payment sheet's blocking calls report it.
 */
public final class BackendError extends PaymentError {
    public final Throwable cause;

    public BackendError(Throwable cause) {
        super(0, 0, null, null, cause.getMessage());
        this.cause = cause;
    }
}
