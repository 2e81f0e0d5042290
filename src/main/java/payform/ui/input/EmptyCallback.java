package payform.ui.input;

import functions.Callback;

import lang.VoidValue;

import runtime.FunctionLambda;

/**
 * No-argument callback with no effect, kept as a shared singleton.
 */
public final class EmptyCallback extends FunctionLambda implements Callback {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VoidValue.INSTANCE;
    }
}
