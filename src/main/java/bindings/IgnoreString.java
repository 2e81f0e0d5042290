/*
 * No-op callback, shared as INSTANCE, that casts its argument to String and returns Unit without
 * using the value.
 */
package bindings;

import ii.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreString extends Lambda implements Function1 {
    public static final IgnoreString INSTANCE = new IgnoreString();

    public IgnoreString() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        l_2.f("$noName_0", (String) obj);
        return Unit.INSTANCE;
    }
}
