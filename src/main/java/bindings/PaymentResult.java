/*
 * Pairs the payment method with the RRN. Both are strings stored exactly as given.
 */
package bindings;

/**
 * A payment that went through: the payment method it was paid with and the bank's RRN.
 */
public final class PaymentResult {
    public final String paymentMethod;
    public final String rrn;

    public PaymentResult(String paymentMethod, String rrn) {
        this.paymentMethod = paymentMethod;
        this.rrn = rrn;
    }
}
