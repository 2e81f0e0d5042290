/*
 * A device-side payment failure that passes every constructor argument unchanged to
 * PaymentException and adds no state of its own.
 */
package bindings;

/**
 * Failure raised by a payment service on the device side (Google Pay, missing handlers).
 */
public class ServiceError extends PaymentException {
    public ServiceError(int kind, int trigger, Integer code, String detail, String message) {
        super(kind, trigger, code, detail, message);
    }
}
