/*
 * Returns the wrapped result of JsonItems.parse without unwrapping it, unlike ThreeDsStatusParser,
 * which calls getOrThrow. The code that uses this mapper therefore decides how a failed card parse
 * is handled.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless shared instance that decodes one response item with CardParser.
 */
public final class ItemToCardMapper extends Lambda implements Function1 {
    public static final ItemToCardMapper INSTANCE = new ItemToCardMapper();

    public ItemToCardMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue item = (EventValue) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        return JsonItems.parse(item, CardParser.INSTANCE);
    }
}
