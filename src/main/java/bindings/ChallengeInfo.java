/*
 * Holds one challenge as received, with every field final and passed through unchanged. method and
 * verificationId are of the types that BindingService.verifySbpToken takes together with the
 * payer's guess.
 */
package bindings;

/**
 * A verification challenge of a card binding as the backend sends it.
 */
public final class ChallengeInfo {
    public final ChallengeType method;
    public final String status;
    public final String verificationId;
    public final String currencyId;
    /**
     * Format of the held amount, e.g. "1.23"; null for an SMS challenge.
     */
    public final String amountLabel;
    public final String maskedPhone;

    public ChallengeInfo(ChallengeType method, String status, String verificationId, String currencyId, String amountLabel, String maskedPhone) {
        this.method = method;
        this.status = status;
        this.verificationId = verificationId;
        this.currencyId = currencyId;
        this.amountLabel = amountLabel;
        this.maskedPhone = maskedPhone;
    }
}
