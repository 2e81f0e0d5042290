/*
 * A zero-argument Kotlin function that sends the stored BindCardRequest on every call through the
 * service's apiCaller, with RetryPolicy.noRetry, and parses the reply item with
 * BindingIdParser.INSTANCE.
 */
package bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One attempt at binding a card; the reply gives the new binding's id.
 */
public final class BindNewCardAction extends Lambda implements Function0 {
    public final PaymentService service;
    public final BindCardRequest request;

    public BindNewCardAction(PaymentService service, BindCardRequest request) {
        super(0);
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        return this.service.apiCaller.execute(this.request, item -> JsonItems.parse(item, BindingIdParser.INSTANCE), RetryPolicy.noRetry);
    }
}
