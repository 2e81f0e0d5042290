package widgets;

import core.Unit;
import functions.Callback;
import runtime.FunctionLambda;

/**
 * Zero-argument callback that does nothing; use the shared INSTANCE.
 */
public final class NoOpCallbackB extends FunctionLambda implements Callback {
    public static final NoOpCallbackB INSTANCE = new NoOpCallbackB();

    public NoOpCallbackB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
