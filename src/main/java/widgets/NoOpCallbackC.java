package widgets;

import core.Unit;
import functions.Callback;
import runtime.FunctionLambda;

/**
 * Zero-argument callback that does nothing; use the shared INSTANCE.
 */
public final class NoOpCallbackC extends FunctionLambda implements Callback {
    public static final NoOpCallbackC INSTANCE = new NoOpCallbackC();

    public NoOpCallbackC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
