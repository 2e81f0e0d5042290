/*
 * Dagger factory whose get builds a new ProcessEventActor on every call. A single shared factory
 * instance lives in InstanceHolder.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class ProcessEventMiddlewareFactory implements dagger.internal.Factory {
    public static final class InstanceHolder {
        public static final ProcessEventMiddlewareFactory INSTANCE = new ProcessEventMiddlewareFactory();
    }

    @Override
    public final Object get() {
        return new ProcessEventActor();
    }
}
