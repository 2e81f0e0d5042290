/*
 * Kotlin one-argument callback that wraps each incoming string as a StringEventValue and appends
 * it to the items list of the ArrayEventValue given at construction.
 */
package app.flags;

import app.async.ArrayEventValue;
import app.async.StringEventValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArrayAppender extends Lambda implements Function1 {
    public final ArrayEventValue array;

    public ArrayAppender(ArrayEventValue arrayEventValue) {
        super(1);
        this.array = arrayEventValue;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException before anything is
        // appended.
        String str = (String) obj;
        this.array.items.add(new StringEventValue(str));
        return Unit.INSTANCE;
    }
}
