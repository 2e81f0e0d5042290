/*
 * Drops the value from the step before it and returns Unit, so the chain ends without result data.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ends the initiation-waiting chain of a payment start.
 */
public final class ReadyUnitMapper extends Lambda implements Function1 {
    public static final ReadyUnitMapper INSTANCE = new ReadyUnitMapper();

    public ReadyUnitMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is never read. The body matches ProcessUnitMapper.
        return kotlin.Unit.INSTANCE;
    }
}
