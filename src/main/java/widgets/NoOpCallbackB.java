/*
 * A singleton Function0 whose invoke only returns Unit, so passing it fills a callback slot
 * without any action.
 */
package widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallbackB extends Lambda implements Function0 {
    public static final NoOpCallbackB INSTANCE = new NoOpCallbackB();

    public NoOpCallbackB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
