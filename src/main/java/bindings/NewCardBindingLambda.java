/*
 * Works as a one-argument step: it takes the encrypted card data and returns the client's retry
 * call for bind_card.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sends the encrypted card data to be bound and reads the new binding's id.
 */
public final class NewCardBindingLambda extends Lambda implements Function1 {
    public final CardRepository repository;

    public NewCardBindingLambda(CardRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        HashSpec cardData = (HashSpec) obj;
        CardRepository repository = this.repository;
        // The OAuth token comes from the repository's settings and the service token from
        // ownerInfo.a.
        EncryptedCardRequest request = new EncryptedCardRequest(repository.settings.oauthToken, repository.ownerInfo.a, cardData);
        // Allowed one retry; parsing goes through JsonItems.parse, so a throwing BindingIdParser
        // gives a failed outcome instead of an exception.
        return repository.paymentState.client.retry(request, item -> JsonItems.parse(item, BindingIdParser.INSTANCE), RetryPolicy.retryOnce);
    }
}
