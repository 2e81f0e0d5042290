/*
 * Deferred action that sends the stored NewCardRequest through the repository's apiCaller, parsing
 * the reply with AccountItemMapper under RetryPolicy.noRetry.
 */
package bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentRetryAction extends Lambda implements Function0 {
    public final PaymentService repository;
    public final NewCardRequest request;

    public PaymentRetryAction(PaymentService repository, NewCardRequest request) {
        super(0);
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Each invoke issues a new execute call with the same request object.
        return this.repository.apiCaller.execute(this.request, AccountItemMapper.INSTANCE, RetryPolicy.noRetry);
    }
}
