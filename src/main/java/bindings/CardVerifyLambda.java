/*
 * Used as a one-argument step: it takes the BindingIdResult from the previous step and pairs its
 * bindingId with the repository's own bindingId in a VerifyBindingRequest.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the verification of a new binding; the backend answers with the purchase token to poll.
 */
public final class CardVerifyLambda extends Lambda implements Function1 {
    public final CardRepository repository;

    public CardVerifyLambda(CardRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        BindingIdResult binding = (BindingIdResult) obj;
        VerifyBindingRequest request = new VerifyBindingRequest(binding.bindingId, this.repository.bindingId);
        // Allowed one retry, and the reply is parsed by OrderItemMapper; the returned value is
        // whatever the client's retry call gives back.
        return this.repository.paymentState.client.retry(request, OrderItemMapper.INSTANCE, RetryPolicy.retryOnce);
    }
}
