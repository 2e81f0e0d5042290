/*
 * Immutable record of seven card attributes, each set once by the constructor without any check,
 * so null or empty strings are kept as given.
 */
package payment.kit;

/**
 * What the backend tells of a stored card: masked number, holder, expiry, issuer and country.
 */
public final class CardDetails {
    public final String number;
    public final String holder;
    /**
     * Month and year are strings, so no numeric range such as 1 to 12 is enforced.
     */
    public final String expiryMonth;
    public final String expiryYear;
    public final String issuer;
    public final String country;
    public final boolean isDebit;

    public CardDetails(String number, String holder, String expiryMonth, String expiryYear, String issuer, String country, boolean isDebit) {
        this.number = number;
        this.holder = holder;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.issuer = issuer;
        this.country = country;
        this.isDebit = isDebit;
    }
}
