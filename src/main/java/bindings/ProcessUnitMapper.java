/*
 * Discards whatever value reaches it and returns Unit, so the chain ends without result data.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ends the session-preparing chain of a payment start.
 */
public final class ProcessUnitMapper extends Lambda implements Function1 {
    public static final ProcessUnitMapper INSTANCE = new ProcessUnitMapper();

    public ProcessUnitMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is never read. Any input, including null, gives Unit.
        return kotlin.Unit.INSTANCE;
    }
}
