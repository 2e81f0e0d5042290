/*
 * Wraps a bound card's id as one immutable string.
 */
package paymentkit;

/**
 * The id of a bound card, as the payment backend names it.
 */
public final class CardId {
    public final String value;

    public CardId(String value) {
        this.value = value;
    }
}
