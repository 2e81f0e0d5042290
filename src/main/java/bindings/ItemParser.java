/*
 * A stateless one-argument function that hands each item to JsonItems.toSerializable, so it fits
 * wherever a Function1 parser is expected.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one JSON item as plain values (maps, lists, strings, numbers, booleans).
 */
public final class ItemParser extends Lambda implements Function1 {
    /**
     * A shared single instance, which works because the class keeps no state.
     */
    public static final ItemParser INSTANCE = new ItemParser();

    public ItemParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return JsonItems.toSerializable((EventValue) obj);
    }
}
