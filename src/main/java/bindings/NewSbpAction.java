/*
 * A no-argument function that sends its NewSbpRequest through the payment service's ApiCaller and
 * returns the pending result, with the reply mapped by PaymentItemMapper.
 */
package bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One attempt of the request; retries are left to the polling around it.
 */
public final class NewSbpAction extends Lambda implements Function0 {
    public final PaymentService service;
    public final NewSbpRequest request;

    public NewSbpAction(PaymentService service, NewSbpRequest request) {
        super(0);
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // With RetryPolicy.noRetry, a failed send is not repeated inside this call. The caller
        // gets whatever execute returns.
        return this.service.apiCaller.execute(this.request, PaymentItemMapper.INSTANCE, RetryPolicy.noRetry);
    }
}
