/*
 * Singleton function that parses one response item with ItemParser through JsonItems.parse and
 * returns the parse result without calling getOrThrow on it.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemMapper extends Lambda implements Function1 {
    public static final ItemMapper INSTANCE = new ItemMapper();

    public ItemMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        Intrinsics.f("item", eventValue);
        return JsonItems.parse(eventValue, ItemParser.INSTANCE);
    }
}
