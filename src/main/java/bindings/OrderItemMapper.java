/*
 * Singleton function that parses one response item with PurchaseTokenParser through
 * JsonItems.parse, returning the parse result for the caller to unwrap.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderItemMapper extends Lambda implements Function1 {
    public static final OrderItemMapper INSTANCE = new OrderItemMapper();

    public OrderItemMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        Intrinsics.f("item", eventValue);
        return JsonItems.parse(eventValue, PurchaseTokenParser.INSTANCE);
    }
}
