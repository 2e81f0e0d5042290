/*
 * One-argument callback that unboxes its Boolean argument and otherwise ignores it, returning
 * Unit; a null argument or a non-Boolean one makes it throw.
 */
package payform.ui.input;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanHandler extends Lambda implements Function1 {
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler();

    public NoOpBooleanHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
