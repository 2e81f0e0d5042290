/*
 * Pass-through step that sends a success_payment analytics event for each PaymentResult it
 * receives and then returns that same result unchanged.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultLogger extends Lambda implements Function1 {
    public static final PaymentResultLogger INSTANCE = new PaymentResultLogger();

    public PaymentResultLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentResult result = (PaymentResult) obj;
        Intrinsics.f("result", result);
        // The event is sent before returning, so there is one analytics call per invoke.
        AnalyticsEvents.EventFactory.createSimpleEvent("success_payment").send();
        return result;
    }
}
