/*
 * Dagger factory with a single binding; it stores a selector, but the selector never changes what
 * is built.
 */
package com.yandex.passport.internal.core.sync;

import android.app.Activity;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerWishMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 4 builds the sloth wish mapper of the bouncer from the activity and the wish source.
 */
public final class WishSyncFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final int selector;

    public WishSyncFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // The switch has only a default branch, so every selector builds a new mapper, casting the
        // first provider to Activity and the second to BouncerWishSource.
        switch (selector) {
            default:
                return new BouncerWishMapper((Activity) provider.get(), (BouncerWishSource) secondProvider.get());
        }
    }
}
