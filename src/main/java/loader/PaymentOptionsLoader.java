/*
 * Only holds its options source; it has no behaviour of its own, so loads start from the source.
 */
package loader;

/**
 * Loads the payment options for the payment sheet.
 */
public final class PaymentOptionsLoader {
    public final PaymentOptionsSource source;

    public PaymentOptionsLoader(PaymentOptionsSource source) {
        this.source = source;
    }
}
