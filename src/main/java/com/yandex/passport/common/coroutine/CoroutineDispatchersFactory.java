package com.yandex.passport.common.coroutine;

/**
 * Every get call builds a new CoroutineDispatchers with new thread pools.
 */
public final class CoroutineDispatchersFactory implements rh.d_2 {

    public static final class Holder {
        public static final CoroutineDispatchersFactory INSTANCE = new CoroutineDispatchersFactory();
    }

    @Override
    public CoroutineDispatchers get() {
        return new CoroutineDispatchers();
    }
}
