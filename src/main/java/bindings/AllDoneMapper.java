/*
 * A shared one-argument function, reached through INSTANCE, that ignores its argument and returns
 * Unit, turning any finished result into a plain completion.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ends a payment start once all of its chains have finished.
 */
public final class AllDoneMapper extends Lambda implements Function1 {
    public static final AllDoneMapper INSTANCE = new AllDoneMapper();

    public AllDoneMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
