/*
 * A one-argument Kotlin function object for the load's error path: it turns the thrown value into
 * a PaymentError and reports it through the callback's onError.
 */
package loader;

import ixvolia.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.kit.PaymentError;

/**
 * Hands a failed browser-cards load to the caller as a payment error.
 */
public final class BrowserCardsErrorHandler extends Lambda implements Function1 {
    public final Callback callback;

    public BrowserCardsErrorHandler(Callback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast needs a Throwable; any other argument fails with ClassCastException.
        this.callback.onError(PaymentError.Factory.from((Throwable) obj));
        return kotlin.Unit.INSTANCE;
    }
}
