/*
 * Holds one payer's identity as three immutable strings set in the constructor; nothing is
 * checked, so a null is kept as passed.
 */
package paymentkit;

/**
 * The payer of a payment sheet: the account's OAuth token, uid and e-mail.
 */
public final class PaymentPayer {
    public final String oauthToken;
    public final String uid;
    public final String email;

    public PaymentPayer(String oauthToken, String uid, String email) {
        this.oauthToken = oauthToken;
        this.uid = uid;
        this.email = email;
    }
}
