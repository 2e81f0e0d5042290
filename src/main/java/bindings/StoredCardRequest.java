/*
 * A purchase request that extends the base purchase parameters with the chosen payment method and
 * the card's CVN.
 */
package bindings;

import app.async.EventParamsBuilder;

/**
 * Pays with a bound card, which the payer confirms with its CVN.
 */
public final class StoredCardRequest extends PurchaseRequest {
    public final String paymentMethod;
    public final String cvn;

    public StoredCardRequest(String token, String purchaseToken, String email, String paymentMethod, String cvn) {
        super(token, purchaseToken, email);
        this.paymentMethod = paymentMethod;
        this.cvn = cvn;
    }

    @Override
    public final EventParamsBuilder params() {
        // The superclass fills its parameters first, and then the two fields below are added to
        // the same builder.
        EventParamsBuilder params = super.params();
        params.putString("payment_method", this.paymentMethod);
        // Unlike payment_method, the CVN goes through putOptional, so it may be null.
        params.putOptional("cvn", this.cvn);
        return params;
    }
}
