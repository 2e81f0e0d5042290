package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses one item with StatusJsonParser.
 */
public final class ItemMapper2 extends Lambda implements Function1 {
    public static final ItemMapper2 INSTANCE = new ItemMapper2();

    public ItemMapper2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        // Fails when the item is null.
        Intrinsics.f("item", eventValue);
        return JsonItems.parse(eventValue, StatusJsonParser.INSTANCE);
    }
}
