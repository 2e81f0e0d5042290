package app.splash2;

import functions.Function0;

import jvminternal.FunctionLambda;

import kotlincore.Unit;

/**
 * Shared zero-argument function that does nothing and returns Unit.
 */
public final class DefaultAction extends FunctionLambda implements Function0 {
    public static final DefaultAction INSTANCE = new DefaultAction();

    public DefaultAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
