package payform.ui.input;

import functions.Callback;

import lang.VoidValue;

import runtime.FunctionLambda;

/**
 * Shared no-argument callback that does nothing and only returns the void value.
 */
public final class EmptyActionNoop extends FunctionLambda implements Callback {
    public static final EmptyActionNoop INSTANCE = new EmptyActionNoop();

    public EmptyActionNoop() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VoidValue.INSTANCE;
    }
}
