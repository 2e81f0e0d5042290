/*
 * Builds the bind_google_pay_token call at ApiRequest's default version. The merchant id and
 * service token go through putOptional, while the order tag, Google Pay token and timeout go
 * through putString and putInt.
 */
package bindings;

import app.async.EventParamsBuilder;
import core.ApiRequest;

/**
 * Binds a Google Pay token to an order tag; the backend answers with the payment token it made.
 */
public final class GooglePayRequest extends ApiRequest {
    public final String merchantId;
    public final String serviceToken;
    public final String orderTag;
    public final String googlePayToken;
    /**
     * Sent as a plain int; no unit is set or converted here.
     */
    public final int timeout;

    public GooglePayRequest(String merchantId, String serviceToken, String orderTag, String googlePayToken, int timeout) {
        this.merchantId = merchantId;
        this.serviceToken = serviceToken;
        this.orderTag = orderTag;
        this.googlePayToken = googlePayToken;
        this.timeout = timeout;
    }

    @Override
    public final String methodName() {
        return "bind_google_pay_token";
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.putOptional("merchant_id", this.merchantId);
        params.putOptional("service_token", this.serviceToken);
        params.putString("order_tag", this.orderTag);
        params.putString("google_pay_token", this.googlePayToken);
        // putInt takes the value before the key, the reverse of putString's argument order.
        params.putInt(this.timeout, "timeout");
        return params;
    }
}
