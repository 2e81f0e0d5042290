/*
 * Keeps the typed fields as strings, exactly as given and with no checks of their own. Being
 * Serializable, it can go through Java serialization, and its fields line up with NewCardRequest's
 * card parameters.
 */
package bindings;

/**
 * Card data typed in by the payer; bindCard asks to keep the card after paying with it.
 */
public final class NewCard implements java.io.Serializable {
    public final String number;
    public final String expirationMonth;
    public final String expirationYear;
    public final String cvn;
    public final boolean bindCard;

    public NewCard(String number, String expirationMonth, String expirationYear, String cvn, boolean bindCard) {
        this.number = number;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvn = cvn;
        this.bindCard = bindCard;
    }
}
