/*
 * Dagger factory whose get builds a fresh CoroutineDispatchers, and with it new thread pools, on
 * every call; InstanceHolder holds one shared factory.
 */
package com.yandex.passport.common.coroutine;

public final class CoroutineDispatchersFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final CoroutineDispatchersFactory INSTANCE = new CoroutineDispatchersFactory();
    }

    @Override
    public CoroutineDispatchers get() {
        return new CoroutineDispatchers();
    }
}
