/*
 * Deferred action that sends the stored Google Pay bind request through the repository's
 * apiCaller, parsing the reply with PaymentItemMapper under RetryPolicy.noRetry.
 */
package bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultAction extends Lambda implements Function0 {
    public final PaymentService repository;
    public final GooglePayBindRequest request;

    public PaymentResultAction(PaymentService repository, GooglePayBindRequest googlePayBindRequest) {
        super(0);
        this.repository = repository;
        this.request = googlePayBindRequest;
    }

    @Override
    public final Object invoke() {
        // apiCaller is read from the repository at invoke time, not at construction.
        return this.repository.apiCaller.execute(this.request, PaymentItemMapper.INSTANCE, RetryPolicy.noRetry);
    }
}
