package payment.kit;

/**
 * What a submitted payment ends with.
 */
public final class PaymentOutcome {
}
