/*
 * Dagger factory that builds an ExperimentsUpdater.UpdateEnqueuePerformer from a Context,
 * ActivityDispatchers and a DispatcherProvider, each taken from its own provider. Every get call
 * resolves all three providers again and returns a fresh performer, with no caching here.
 */
package com.yandex.passport.internal.flags.experiments;

import android.content.Context;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;

public final class ExperimentsLoaderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<ActivityDispatchers> dispatcherProvider;
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;

    public ExperimentsLoaderFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ActivityDispatchers> dispatcherProvider, javax.inject.Provider<DispatcherProvider> coroutineProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.coroutineProvider = coroutineProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the performer's constructor: context, then dispatchers, then
        // the coroutine provider.
        return new ExperimentsUpdater.UpdateEnqueuePerformer(contextProvider.get(), dispatcherProvider.get(), coroutineProvider.get());
    }
}
