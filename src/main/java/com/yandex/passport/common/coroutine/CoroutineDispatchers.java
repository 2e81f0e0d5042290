/*
 * Gathers the coroutine dispatchers behind DispatcherProvider and creates a new cached thread pool
 * and a new single-thread executor for every instance. Several getters return a field with a
 * different name: getImmediateDispatcher returns the single-thread executor, getIoDispatcher the
 * cached pool, and getMainDispatcher the immediate main dispatcher.
 */
package com.yandex.passport.common.coroutine;

import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineDispatchers implements DispatcherProvider {
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
    /**
     * A cached pool creates threads on demand and reuses idle ones; its dispatcher backs
     * getIoDispatcher.
     */
    public final ExecutorCoroutineDispatcher cachedDispatcher = kotlinx.coroutines.ExecutorsKt.from(Executors.newCachedThreadPool());
    /**
     * One thread runs tasks in submission order; this dispatcher backs getImmediateDispatcher.
     */
    public final ExecutorCoroutineDispatcher singleThreadDispatcher = kotlinx.coroutines.ExecutorsKt.from(Executors.newSingleThreadExecutor());
    public final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public final MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
    /**
     * Initialized from mainDispatcher, so this field must stay declared after it, because field
     * initializers run in textual order.
     */
    public final MainCoroutineDispatcher immediateDispatcher = mainDispatcher.getImmediate();

    public CoroutineDispatchers() {
        // Runs after every field initializer above.
        this.ioDispatcher = Dispatchers.getIO();
    }

    @Override // com.yandex.passport.common.coroutine.DispatcherProvider
    public kotlinx.coroutines.CoroutineDispatcher getDefaultDispatcher() {
        // Returns the field assigned from Dispatchers.IO, not defaultDispatcher.
        return this.ioDispatcher;
    }

    @Override // com.yandex.passport.common.coroutine.DispatcherProvider
    public ExecutorCoroutineDispatcher getImmediateDispatcher() {
        return this.singleThreadDispatcher;
    }

    @Override // com.yandex.passport.common.coroutine.DispatcherProvider
    public ExecutorCoroutineDispatcher getIoDispatcher() {
        return this.cachedDispatcher;
    }

    @Override // com.yandex.passport.common.coroutine.DispatcherProvider
    public MainCoroutineDispatcher getMainDispatcher() {
        return this.immediateDispatcher;
    }

    @Override // com.yandex.passport.common.coroutine.DispatcherProvider
    public kotlinx.coroutines.CoroutineDispatcher getUnconfinedDispatcher() {
        // Returns Dispatchers.Default.
        return this.defaultDispatcher;
    }
}
