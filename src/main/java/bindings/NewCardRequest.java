/*
 * Extends the purchase request's parameters with the new card's fields; methodName and version are
 * inherited from PurchaseRequest.
 */
package bindings;

import app.async.EventParamsBuilder;

/**
 * Pays with a card typed in by the payer, binding it when asked.
 */
public final class NewCardRequest extends PurchaseRequest {
    public final String cardNumber;
    public final String expirationMonth;
    public final String expirationYear;
    public final String cvn;
    public final boolean bindCard;

    public NewCardRequest(String token, String purchaseToken, String email, String cardNumber, String expirationMonth, String expirationYear, String cvn, boolean bindCard) {
        // The token, purchase token and e-mail go to PurchaseRequest, whose params() this class
        // builds on.
        super(token, purchaseToken, email);
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvn = cvn;
        this.bindCard = bindCard;
    }

    @Override
    public final EventParamsBuilder params() {
        // Starts from the parent's parameters so the shared purchase fields are sent too, then
        // adds the card fields on top.
        EventParamsBuilder params = super.params();
        // Marks this purchase as paid with a new card; bind_card then says whether to keep the
        // card.
        params.putString("payment_method", "new_card");
        params.putString("card_number", this.cardNumber);
        params.putString("expiration_month", this.expirationMonth);
        params.putString("expiration_year", this.expirationYear);
        params.putString("cvn", this.cvn);
        params.putBoolean("bind_card", this.bindCard);
        return params;
    }
}
