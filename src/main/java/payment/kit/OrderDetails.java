package payment.kit;

/**
 * The amount and currency of the order a payment token was issued for.
 */
public final class OrderDetails {
    public final String amount;
    public final String currency;

    public OrderDetails(String amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
