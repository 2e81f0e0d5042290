/*
 * A zero-argument action. Each time it is invoked, it sends the unbind request through the
 * service's apiCaller and maps the reply with StatusItemMapper.
 */
package bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One attempt at unbinding a card; the reply carries only its status.
 */
public final class UnbindCardAction extends Lambda implements Function0 {
    public final PaymentService service;
    public final UnbindCardRequest request;

    public UnbindCardAction(PaymentService service, UnbindCardRequest request) {
        super(0);
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // RetryPolicy.noRetry limits each invocation to a single request.
        return this.service.apiCaller.execute(this.request, StatusItemMapper.INSTANCE, RetryPolicy.noRetry);
    }
}
