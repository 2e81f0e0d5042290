/*
 * Parser hook for the binding payment check. It decodes one response item with Redirect3dsParser
 * and returns JsonItems.parse's result wrapper as it is, leaving failure handling to the apiCaller
 * that uses it.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ParseItemFunction extends Lambda implements Function1 {
    public static final ParseItemFunction INSTANCE = new ParseItemFunction();

    public ParseItemFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue item = (EventValue) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        return JsonItems.parse(item, Redirect3dsParser.INSTANCE);
    }
}
