package com.yandex.passport.internal.flags.experiments;

import android.content.Context;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;

public final class ExperimentsLoaderFactory implements rh.d_2 {
    public final th.a_2<Context> contextProvider;
    public final th.a_2<ActivityDispatchers> dispatcherProvider;
    public final th.a_2<DispatcherProvider> coroutineProvider;

    public ExperimentsLoaderFactory(th.a_2<Context> contextProvider, th.a_2<ActivityDispatchers> dispatcherProvider, th.a_2<DispatcherProvider> coroutineProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.coroutineProvider = coroutineProvider;
    }

    @Override
    public final Object get() {
        return new ExperimentsUpdater.Dependencies(contextProvider.get(), dispatcherProvider.get(), coroutineProvider.get());
    }
}
