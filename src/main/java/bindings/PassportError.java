/*
 * Builds PaymentExceptions of one fixed kind, with factories for a given message and for a message
 * that may be missing.
 */
package bindings;

/**
 * Failure of the account library while the payment module gets or exchanges its OAuth token.
 */
public final class PassportError extends PaymentException {
    public PassportError(String message) {
        // Kind 3 and trigger 1 are fixed, and no code is passed, so every PassportError carries
        // the same classification.
        super(3, 1, null, message);
    }

    public static final class Factory {
        public static PassportError createError(String message) {
            return new PassportError(message);
        }

        /**
         * Wraps another failure; one without a message reads as an unknown error.
         */
        public static PassportError fromMessage(String message) {
            // A null message becomes "Unknown error", so these errors never carry a null text.
            return new PassportError(message == null ? "Unknown error" : message);
        }
    }
}
