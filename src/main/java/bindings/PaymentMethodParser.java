/*
 * Parses a status response object into a PaymentStatusResult by first running StatusDescParser on
 * the same object and then adding its payment_method string.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodParser extends Lambda implements Function1 {
    public static final PaymentMethodParser INSTANCE = new PaymentMethodParser();

    public PaymentMethodParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        Intrinsics.f("json", eventValue);
        // getOrThrow turns a failed status parse into an exception, so payment_method is read only
        // after the status fields parsed.
        StatusResult statusResult = (StatusResult) JsonItems.parse(eventValue, StatusDescParser.INSTANCE).getOrThrow();
        String paymentMethod = eventValue.asKindSix().getString("payment_method");
        return new PaymentStatusResult(statusResult.status, statusResult.description, statusResult.extra, paymentMethod);
    }
}
