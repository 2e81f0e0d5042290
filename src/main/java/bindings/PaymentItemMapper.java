/*
 * Singleton function that parses one response item with PaymentItemParser through JsonItems.parse;
 * PaymentResultAction uses it for its replies.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentItemMapper extends Lambda implements Function1 {
    public static final PaymentItemMapper INSTANCE = new PaymentItemMapper();

    public PaymentItemMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        Intrinsics.f("item", eventValue);
        // The parse result is returned without getOrThrow, leaving failure handling to the caller.
        return JsonItems.parse(eventValue, PaymentItemParser.INSTANCE);
    }
}
