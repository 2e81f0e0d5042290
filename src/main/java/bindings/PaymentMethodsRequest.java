/*
 * A payment_methods call whose parameters are read from the settings holder each time params is
 * called, not when the request is built.
 */
package bindings;

import app.async.EventParamsBuilder;
import core.ApiRequest;
import settings.SettingsHolder;

/**
 * Asks the payment backend for the payer's payment methods.
 */
public final class PaymentMethodsRequest extends ApiRequest {
    public final SettingsHolder params;

    public PaymentMethodsRequest(SettingsHolder params) {
        this.params = params;
    }

    @Override
    public final String methodName() {
        return "payment_methods";
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder params = new EventParamsBuilder(null);
        // The OAuth token goes in as token and the merchant id as service_token. Both use
        // putOptional, so either setting may be null.
        params.putOptional("token", this.params.oauthToken);
        params.putOptional("service_token", this.params.merchantId);
        return params;
    }
}
