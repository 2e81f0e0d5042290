/*
 * Amount and currency kept as strings. PaymentRequest adds them only when a PaymentParams is
 * present.
 */
package bindings;

/**
 * The order to pay for: its amount and currency.
 */
public final class PaymentParams {
    public final String amount;
    public final String currency;

    public PaymentParams(String amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
