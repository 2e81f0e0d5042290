/*
 * A supply_payment request that keeps every base field and only adds the payment method key.
 */
package bindings;

import app.async.EventParamsBuilder;

/**
 * Pays through SBP with a new SBP token.
 */
public final class NewSbpRequest extends PurchaseRequest {
    public NewSbpRequest(String token, String purchaseToken, String email) {
        super(token, purchaseToken, email);
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder params = super.params();
        // Added after super.params() has run, so token, purchase_token and email are already in
        // the builder.
        params.putString("payment_method", "new_sbp_token");
        return params;
    }
}
