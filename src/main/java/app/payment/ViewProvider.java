/*
 * A one-argument function that turns the failure it receives into a PaymentError for its
 * ResultCallback.
 */
package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.kit.PaymentError;

/**
 * Hands a payment that failed to start to the caller as a payment error.
 */
public final class ViewProvider extends Lambda implements Function1 {
    public final ResultCallback callback;

    public ViewProvider(ResultCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable; any other value throws ClassCastException before the
        // callback hears anything.
        this.callback.onError(PaymentError.Factory.from((Throwable) obj));
        return kotlin.Unit.INSTANCE;
    }
}
