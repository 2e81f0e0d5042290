/*
 * Shared zero-argument function that does nothing and returns Unit, for places that need a
 * Function0 with no effect.
 */
package widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallbackA extends Lambda implements Function0 {
    public static final NoOpCallbackA INSTANCE = new NoOpCallbackA();

    public NoOpCallbackA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
