/*
 * An immutable value. The constructor copies its six arguments into public final fields unchanged,
 * with no parsing or checks, so card number, expiry month, expiry year and cvn remain strings and
 * predefinedBank stays an int.
 */
package payment;

/**
 * Card data as typed into the payment form; bindCard is the form's save-card choice.
 */
public final class RawCardInfo {
    public final String cardNumber;
    public final String expirationMonth;
    public final String expirationYear;
    public final String cvn;
    public final boolean bindCard;
    public final int predefinedBank;

    public RawCardInfo(String cardNumber, String expirationMonth, String expirationYear, String cvn, boolean bindCard, int predefinedBank) {
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvn = cvn;
        this.bindCard = bindCard;
        this.predefinedBank = predefinedBank;
    }
}
