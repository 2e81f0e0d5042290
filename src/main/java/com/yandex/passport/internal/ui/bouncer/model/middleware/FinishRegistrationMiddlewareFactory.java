/*
 * Dagger factory whose get returns a fresh FinishRegistrationMiddleware each time; the nested
 * holder class supplies a single shared factory instance.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class FinishRegistrationMiddlewareFactory implements dagger.internal.Factory {

    public static final class MiddlewareFactoryHolder {
        public static final FinishRegistrationMiddlewareFactory instance = new FinishRegistrationMiddlewareFactory();
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new FinishRegistrationMiddleware();
    }
}
