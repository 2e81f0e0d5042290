/*
 * Injection factory for AuthSdkSlothSlab, built on each get() from a SlothDependenciesFactory and
 * an ActivityFinisher taken from its two providers.
 */
package com.yandex.passport.internal.common;

import com.yandex.passport.internal.ui.sloth.ActivityFinisher;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothSlab;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 5 builds the slab of the auth SDK sloth screen.
 */
public final class CommonProviderFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final int selector;

    public CommonProviderFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // Only a default branch exists, so every selector, not just 5, builds the slab. The first
        // provider must yield the dependencies factory and the second the finisher, or the casts
        // throw ClassCastException.
        switch (selector) {
            default:
                return new AuthSdkSlothSlab((SlothDependenciesFactory) provider.get(), (ActivityFinisher) secondProvider.get());
        }
    }
}
