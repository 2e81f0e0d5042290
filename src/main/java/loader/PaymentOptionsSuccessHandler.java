/*
 * Success path of the full options load: unlike the browser-cards handler it passes the whole
 * list, unfiltered, to the callback.
 */
package loader;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.sbp.PaymentOptionsCallback;

/**
 * Hands the loaded payment options to the caller.
 */
public final class PaymentOptionsSuccessHandler extends Lambda implements Function1 {
    public final PaymentOptionsLoader loader;
    public final PaymentOptionsCallback callback;

    public PaymentOptionsSuccessHandler(PaymentOptionsLoader loader, PaymentOptionsCallback callback) {
        super(1);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The raw cast to List fails with ClassCastException for any other argument; element types
        // are not checked here.
        this.callback.onSuccess((List) obj);
        return kotlin.Unit.INSTANCE;
    }
}
