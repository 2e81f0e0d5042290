/*
 * A zero-argument Kotlin function; each call sends the stored GooglePayRequest once through the
 * service's apiCaller and maps the reply to an AccountSlabView.
 */
package bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One attempt at binding a Google Pay token; the reply gives the payment token and its hint.
 */
public final class BindGooglePayRequest extends Lambda implements Function0 {
    public final PaymentService service;
    public final GooglePayRequest request;

    public BindGooglePayRequest(PaymentService service, GooglePayRequest request) {
        super(0);
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // payment_token is read with getString and token_hint with getOptionalString;
        // RetryPolicy.noRetry is passed for this call.
        return this.service.apiCaller.execute(this.request, item -> JsonItems.parse(item, json -> new AccountSlabView(json.asKindSix().getString("payment_token"), json.asKindSix().getOptionalString("token_hint"))), RetryPolicy.noRetry);
    }
}
