/*
 * Performs one attempt of the binding payment check. It sends the captured request through the
 * payment service's apiCaller, parses the reply with ParseItemFunction, and uses
 * RetryPolicy.noRetry because the polling loop that invokes it handles repetition.
 */
package bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckBindingPaymentCall extends Lambda implements Function0 {
    public final BindingIdRequest $request;
    public final PaymentService this$0;

    public CheckBindingPaymentCall(PaymentService paymentService, BindingIdRequest paymentRequest) {
        super(0);
        this.this$0 = paymentService;
        this.$request = paymentRequest;
    }

    @Override
    public final Object invoke() {
        return this.this$0.apiCaller.execute(this.$request, ParseItemFunction.INSTANCE, RetryPolicy.noRetry);
    }
}
