package bindings;

/**
 * Decorates the payment methods the mobile backend offers (the payment graph's methods builder).
 */
public interface PaymentMethodsDecorator {
}
