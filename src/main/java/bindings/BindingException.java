/*
 * Passes kind, trigger, code and message on to PaymentException, with null in its fourth slot.
 */
package bindings;

/**
 * A card or SBP binding that could not start or finish.
 */
public final class BindingException extends PaymentException {
    public BindingException(int kind, int trigger, Integer code, String message) {
        super(kind, trigger, code, null, message);
    }
}
