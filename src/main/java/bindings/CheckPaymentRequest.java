/*
 * Builds the check_payment call, whose only parameter is the purchase token; CheckPaymentCall
 * sends this same request on each poll.
 */
package bindings;

import app.async.EventParamsBuilder;
import core.ApiRequest;

/**
 * Asks for the status of a payment by its purchase token.
 */
public final class CheckPaymentRequest extends ApiRequest {
    public final String purchaseToken;

    public CheckPaymentRequest(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final String methodName() {
        // Uses ApiRequest's version() instead of an override, unlike EncryptedCardRequest, which
        // asks for version 2.
        return "check_payment";
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.putString("purchase_token", this.purchaseToken);
        return params;
    }
}
