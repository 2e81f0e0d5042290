/*
 * Dagger factory that builds a new FallbackSlab on every get call from an activity, a wish source
 * and a third provider whose result is passed on as a plain Object.
 */
package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the fallback slab of the bouncer.
 */
public final class FallbackSlabFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * The switch in get has only a default branch, so every selector value builds the same slab.
     */
    public final int selector;

    public FallbackSlabFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            default:
                // The third provider's result is cast only to Object, so whatever type it supplies
                // reaches the constructor without a ClassCastException here.
                return new FallbackSlab((BouncerActivity) provider.get(), (BouncerWishSource) secondProvider.get(), (Object) thirdProvider.get());
        }
    }
}
