/*
 * Runs as a one-argument step on the initiate reply: it stores the reply on the controller, then
 * passes it on as a resolved promise.
 */
package bindings;

import app.async.Promises;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the initiated payment in the controller, so that the pay calls can use it.
 */
public final class InitiateResponseHandler extends Lambda implements Function1 {
    public final PaymentController controller;
    public final Token token;

    public InitiateResponseHandler(PaymentController controller, Token token) {
        super(1);
        this.controller = controller;
        this.token = token;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentResponse response = (PaymentResponse) obj;
        // Stored before resolving, so steps chained after this one already see it; a later
        // initiate overwrites it.
        this.controller.paymentResponse = response;
        return Promises.resolved(response);
    }
}
