package widgets;

import core.Unit;
import functions.Callback;
import runtime.FunctionLambda;

/**
 * Zero-argument callback that does nothing; use the shared INSTANCE.
 */
public final class NoOpCallbackA extends FunctionLambda implements Callback {
    public static final NoOpCallbackA INSTANCE = new NoOpCallbackA();

    public NoOpCallbackA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
