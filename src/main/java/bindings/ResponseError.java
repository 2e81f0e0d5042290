/*
 * Payment exceptions from backend calls, with a retryable flag. Factories build one from an HTTP
 * code or from any Throwable, and an existing ResponseError is returned as it is.
 */
package bindings;

/**
 * Failure of a payment backend call; retryable errors are polled again.
 */
public class ResponseError extends PaymentException {
    public final boolean retryable;

    // defaults: the bits of the arguments left at their default value (32: retryable).
    public ResponseError(int kind, int trigger, Integer code, String message, String detail, int defaults) {
        this(kind, trigger, code, message, detail, false);
    }

    public ResponseError(int kind, int trigger, Integer code, String message, String detail, boolean retryable) {
        // The superclass constructor takes detail before message.
        super(kind, trigger, code, detail, message);
        this.retryable = retryable;
    }

    public ResponseError withType(int trigger) {
        // Copies every field and replaces only the trigger. The message is taken from getMessage.
        return new ResponseError(this.kind, trigger, this.code, getMessage(), this.detail, this.retryable);
    }

    public static final class Factory {
        public static ResponseError create(int httpCode, String message) {
            // HTTP failures are kind 1 and trigger 3, use the status code as code, and are built
            // as not retryable.
            return new ResponseError(1, 3, Integer.valueOf(httpCode), message, null, false);
        }

        public static ResponseError fromException(Throwable error) {
            // The same object is returned, so its retryable flag is kept.
            if (error instanceof ResponseError) {
                return (ResponseError) error;
            }
            if (error instanceof PaymentException) {
                PaymentException e = (PaymentException) error;
                // Other PaymentExceptions keep their kind, trigger, code, message and detail, but
                // the copy is not retryable.
                return new ResponseError(e.kind, e.trigger, e.code, e.getMessage(), e.detail, false);
            }
            String message = error.getMessage();
            // For any other Throwable, a null message falls back to toString. For example, a bare
            // NullPointerException gives "java.lang.NullPointerException".
            return new ResponseError(1, 1, null, message == null ? error.toString() : message, null, false);
        }
    }
}
