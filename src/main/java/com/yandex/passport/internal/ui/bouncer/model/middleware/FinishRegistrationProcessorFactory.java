/*
 * Dagger factory whose get returns a new SelectAccountMiddleware on every call; the nested holder
 * class keeps a single shared instance of this factory.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class FinishRegistrationProcessorFactory implements dagger.internal.Factory {

    public static final class ProcessorFactoryHolder {
        public static final FinishRegistrationProcessorFactory instance = new FinishRegistrationProcessorFactory();
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new SelectAccountMiddleware();
    }
}
