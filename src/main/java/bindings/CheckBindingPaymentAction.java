/*
 * Deferred action that polls the check_binding_payment request for one binding id. Each call
 * builds a BindingIdRequest from the captured id and passes PollingRequests.pollUntilDone a
 * CheckBindingPaymentCall, which sends that request on every attempt.
 */
package bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckBindingPaymentAction extends Lambda implements Function0 {
    public final String $bindingId;
    public final CardRepository this$0;

    public CheckBindingPaymentAction(CardRepository cardRepository, String str) {
        super(0);
        this.this$0 = cardRepository;
        this.$bindingId = str;
    }

    @Override
    public final Object invoke() {
        PaymentService paymentService = this.this$0.paymentService;
        BindingIdRequest paymentRequest = new BindingIdRequest(this.$bindingId);
        paymentService.getClass();
        return PollingRequests.pollUntilDone("check_binding_payment", new CheckBindingPaymentCall(paymentService, paymentRequest));
    }
}
