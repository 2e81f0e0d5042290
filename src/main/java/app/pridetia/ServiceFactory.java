package app.pridetia;

import app.di.ViewModelState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for PrideTia.service. Each call builds a ViewModelState from the current
 * platform component.
 */
public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ViewModelState(PrideTia.requirePlatform());
    }
}
