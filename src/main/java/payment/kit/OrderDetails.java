/*
 * Immutable record of amount, currency and an optional option id. All three are kept as strings,
 * so nothing is parsed or validated here.
 */
package payment.kit;

/**
 * The amount and currency of the order a payment token was issued for, and the payment option
 * chosen for it (null where none is).
 */
public final class OrderDetails {
    public final String amount;
    public final String currency;
    public final String optionId;

    public OrderDetails(String amount, String currency) {
        // The two-argument form leaves optionId null.
        this(amount, currency, null);
    }

    public OrderDetails(String amount, String currency, String optionId) {
        this.amount = amount;
        this.currency = currency;
        this.optionId = optionId;
    }
}
