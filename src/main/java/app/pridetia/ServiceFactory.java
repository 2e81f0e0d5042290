package app.pridetia;

import app.di.ViewModelState;

import functions.Callback;

import runtime.FunctionLambda;

/**
 * Lazy initializer for PrideTia.service. Each call builds a ViewModelState from the current
 * platform component.
 */
public final class ServiceFactory extends FunctionLambda implements Callback {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ViewModelState(PrideTia.requirePlatform());
    }
}
