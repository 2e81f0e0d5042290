/*
 * Wraps a backend card call that was refused or that failed as a checked exception, and keeps the
 * underlying cause.
 */
package paymentkit;

/**
 * A card operation the payment backend refused or could not be reached for.
 */
public final class PaymentKitError extends Exception {
    public PaymentKitError(String message, Throwable cause) {
        super(message, cause);
    }
}
