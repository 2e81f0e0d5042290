/*
 * Wraps a payment module call's outcome as either a Success holding the value or a Failure holding
 * its PaymentError; callers tell the two apart by subclass.
 */
package payment.kit;

/**
 * The outcome of a payment module call: a value or an error.
 */
public abstract class PaymentResult<T> {

    public static final class Success<T> extends PaymentResult<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    public static final class Failure<T> extends PaymentResult<T> {
        public final PaymentError error;

        public Failure(PaymentError error) {
            this.error = error;
        }
    }
}
