package com.yandex.passport.common.coroutine;

import java.util.concurrent.Executors;

import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.internal.l_2;
import kotlinx.coroutines.q0_2;
import kotlinx.coroutines.t1_2;

/**
 * The getters do not return the fields their names suggest; each mapping below is what callers
 * actually receive.
 */
public final class CoroutineDispatchers implements DispatcherProvider {
    public final kotlinx.coroutines.scheduling.b_2 ioDispatcher;
    /**
     * Each instance creates its own cached and single-thread executor pools.
     */
    public final b1_2 cachedDispatcher = new b1_2(Executors.newCachedThreadPool());
    public final b1_2 singleThreadDispatcher = new b1_2(Executors.newSingleThreadExecutor());
    public final kotlinx.coroutines.scheduling.c_2 defaultDispatcher = q0_2.a;
    public final t1_2 mainDispatcher = l_2.a;
    /**
     * Derived from mainDispatcher through I0.
     */
    public final t1_2 immediateDispatcher = mainDispatcher.I0();

    public CoroutineDispatchers() {
        this.ioDispatcher = q0_2.c;
    }

    @Override // com.yandex.passport.common.coroutine.DispatcherProvider
    public kotlinx.coroutines.scheduling.b_2 getDefaultDispatcher() {
        // Returns the field assigned from q0_2.c, not defaultDispatcher.
        return this.ioDispatcher;
    }

    @Override // com.yandex.passport.common.coroutine.DispatcherProvider
    public b1_2 getImmediateDispatcher() {
        // Returns the single-thread executor dispatcher.
        return this.singleThreadDispatcher;
    }

    @Override // com.yandex.passport.common.coroutine.DispatcherProvider
    public b1_2 getIoDispatcher() {
        // Returns the cached thread pool dispatcher.
        return this.cachedDispatcher;
    }

    @Override // com.yandex.passport.common.coroutine.DispatcherProvider
    public t1_2 getMainDispatcher() {
        // Returns the dispatcher derived from mainDispatcher.
        return this.immediateDispatcher;
    }

    @Override // com.yandex.passport.common.coroutine.DispatcherProvider
    public kotlinx.coroutines.scheduling.c_2 getUnconfinedDispatcher() {
        // Returns q0_2.a.
        return this.defaultDispatcher;
    }
}
