/*
 * No-op callback, shared as INSTANCE, that casts its argument to Outcome and returns Unit, so a
 * result can be accepted and dropped.
 */
package bindings;

import app.async.Outcome;
import ii.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResult extends Lambda implements Function1 {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    public IgnoreResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        l_2.f("$noName_0", (Outcome) obj);
        return Unit.INSTANCE;
    }
}
