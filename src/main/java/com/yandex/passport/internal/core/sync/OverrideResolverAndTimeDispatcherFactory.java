/*
 * Dagger factory that serves two bindings from one pair of providers; the selector given at
 * construction picks the class that get builds.
 */
package com.yandex.passport.internal.core.sync;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.push.PushSubscriptionTimeDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the override flag resolver, 2 the push subscription time dispatcher.
 */
public final class OverrideResolverAndTimeDispatcherFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    /**
     * Fixed at construction; it decides both the class that is built and the types the two
     * providers must yield.
     */
    public final int selector;

    public OverrideResolverAndTimeDispatcherFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // Only 1 is matched, so every other value, not just 2, falls through to the dispatcher.
        // The casts throw ClassCastException if a provider yields another type, and each call
        // builds a new object.
        switch (selector) {
            case 1:
                return new ExperimentOverrideFlagResolver((ExperimentsStorage) provider.get(), (OverridesStorage) secondProvider.get());
            default:
                return new PushSubscriptionTimeDispatcher((TimeUtils) provider.get(), (FlagRepository) secondProvider.get());
        }
    }
}
