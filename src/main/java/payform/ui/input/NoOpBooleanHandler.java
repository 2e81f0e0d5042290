package payform.ui.input;

import functions.Callback1;

import lang.VoidValue;

import runtime.FunctionLambda;

/**
 * Default boolean handler; unboxing makes a null argument throw.
 */
public final class NoOpBooleanHandler extends FunctionLambda implements Callback1 {
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler();

    public NoOpBooleanHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return VoidValue.INSTANCE;
    }
}
