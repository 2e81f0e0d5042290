package payment.kit;

/**
 * A payment option that a started payment is asked whether it can use.
 */
public final class PaymentOption {
}
