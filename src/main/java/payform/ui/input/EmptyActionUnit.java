package payform.ui.input;

import functions.Callback;

import lang.VoidValue;

import runtime.FunctionLambda;

/**
 * Shared no-argument callback that does nothing, used where an action is required.
 */
public final class EmptyActionUnit extends FunctionLambda implements Callback {
    public static final EmptyActionUnit INSTANCE = new EmptyActionUnit();

    public EmptyActionUnit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VoidValue.INSTANCE;
    }
}
