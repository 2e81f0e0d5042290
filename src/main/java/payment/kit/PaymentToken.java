/*
 * Holds the order's payment token string and rejects null at construction, so value is never null.
 */
package payment.kit;

/**
 * The order's payment token issued by the merchant's backend.
 */
public final class PaymentToken {
    public final String value;

    public PaymentToken(String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        this.value = value;
    }
}
