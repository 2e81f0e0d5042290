/*
 * A one-argument function that reports success with Unit to the ResultCallback it was built with,
 * whatever value it receives.
 */
package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Once the payment is initiated and its session prepared, hands the started payment to the caller.
 */
public final class PaymentStartedHandler extends Lambda implements Function1 {
    public final PaymentProcessor processor;
    public final ResultCallback callback;

    public PaymentStartedHandler(PaymentProcessor processor, ResultCallback callback) {
        super(1);
        this.processor = processor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is not read, so the caller learns only that the start succeeded.
        this.callback.onSuccess(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
