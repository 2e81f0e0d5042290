/*
 * Shared one-argument function that takes a String, checks it through Intrinsics and returns Unit
 * without any other effect.
 */
package widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import runtime.Intrinsics;

public final class StringNoOp extends Lambda implements Function1 {
    public static final StringNoOp INSTANCE = new StringNoOp();

    public StringNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter("it", (String) obj);
        return Unit.INSTANCE;
    }
}
