package paymentkit;

/**
 * Which payment methods the payment sheet offers.
 */
public final class CardFilter {
}
