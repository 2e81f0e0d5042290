/*
 * A stateless mapper, shared through INSTANCE, that checks a reply item is present and then hands
 * it to JsonItems.parse with StatusJsonParser, returning whatever that call produces.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses one item with StatusJsonParser.
 */
public final class StatusItemMapper extends Lambda implements Function1 {
    public static final StatusItemMapper INSTANCE = new StatusItemMapper();

    public StatusItemMapper() {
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
