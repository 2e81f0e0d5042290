package com.yandex.passport.internal.flags.experiments;

import android.content.Context;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the performer that enqueues experiment updates.
 */
public final class UpdateEnqueuePerformerFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public UpdateEnqueuePerformerFactory(Provider provider, Provider secondProvider, Provider thirdProvider) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        return new ExperimentsUpdater.UpdateEnqueuePerformer((Context) provider.get(), (ActivityDispatchers) secondProvider.get(), (DispatcherProvider) thirdProvider.get());
    }
}
