/*
 * Graph factory that builds a new RoundaboutAdapter on each get.
 */
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the adapter of the account list.
 */
public final class RoundaboutAdapterFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final int selector;

    public RoundaboutAdapterFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            default:
                // The providers themselves are passed, not their values, so the adapter resolves
                // them when it needs them. The switch has only a default, so any selector builds
                // the adapter.
                return new RoundaboutAdapter(provider, secondProvider, thirdProvider, fourthProvider);
        }
    }
}
