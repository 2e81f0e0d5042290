/*
 * One more shared no-argument function with no effect: invoke returns Unit and touches no state.
 */
package widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallbackC extends Lambda implements Function0 {
    public static final NoOpCallbackC INSTANCE = new NoOpCallbackC();

    public NoOpCallbackC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
