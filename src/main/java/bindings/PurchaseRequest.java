/*
 * Base supply_payment call. Subclasses override params, call super first and then add their own
 * keys.
 */
package bindings;

import app.async.EventParamsBuilder;
import core.ApiRequest;

/**
 * Supplies the payment data of an initiated purchase; each kind of payment adds its own fields.
 */
public class PurchaseRequest extends ApiRequest {
    public final String token;
    public final String purchaseToken;
    public final String email;

    public PurchaseRequest(String token, String purchaseToken, String email) {
        this.token = token;
        this.purchaseToken = purchaseToken;
        this.email = email;
    }

    /**
     * methodName is final, so every subclass sends supply_payment.
     */
    @Override
    public final String methodName() {
        return "supply_payment";
    }

    @Override
    public EventParamsBuilder params() {
        EventParamsBuilder params = new EventParamsBuilder(null);
        // token is optional because SbpRequest passes null. purchase_token always goes through
        // putString.
        params.putOptional("token", this.token);
        params.putString("purchase_token", this.purchaseToken);
        params.putOptional("email", this.email);
        return params;
    }
}
