/*
 * Singleton function that parses one response item with PaymentItemParser through JsonItems.parse,
 * the same work PaymentItemMapper does.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountItemMapper extends Lambda implements Function1 {
    public static final AccountItemMapper INSTANCE = new AccountItemMapper();

    public AccountItemMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        Intrinsics.f("item", eventValue);
        // The parse result is returned without getOrThrow, so the caller decides how to handle a
        // parse failure.
        return JsonItems.parse(eventValue, PaymentItemParser.INSTANCE);
    }
}
