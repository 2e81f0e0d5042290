/*
 * Error path of the full options load: any Throwable it receives becomes a PaymentError delivered
 * through the options callback's onError.
 */
package loader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.kit.PaymentError;
import payment.sbp.PaymentOptionsCallback;

/**
 * Hands a failed options load to the caller as a payment error.
 */
public final class PaymentOptionsErrorHandler extends Lambda implements Function1 {
    public final PaymentOptionsCallback callback;

    public PaymentOptionsErrorHandler(PaymentOptionsCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument fails this cast with ClassCastException before the callback is
        // reached.
        this.callback.onError(PaymentError.Factory.from((Throwable) obj));
        return kotlin.Unit.INSTANCE;
    }
}
