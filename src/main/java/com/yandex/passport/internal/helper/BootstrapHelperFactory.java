/*
 * Graph factory that builds a new BootstrapHelper on each get. It resolves its four providers in
 * constructor order as context, preference storage, SSO bootstrap helper and SSO enabled checker.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.internal.sso.SsoBootstrapHelper;
import com.yandex.passport.internal.sso.SsoEnabledChecker;
import com.yandex.passport.internal.storage.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the bootstrap helper.
 */
public final class BootstrapHelperFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final int selector;

    public BootstrapHelperFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // The switch has only a default branch, so every selector value, not just 0, yields a
        // BootstrapHelper.
        switch (selector) {
            default:
                return new BootstrapHelper((Context) provider.get(), (PreferenceStorage) secondProvider.get(), (SsoBootstrapHelper) thirdProvider.get(), (SsoEnabledChecker) fourthProvider.get());
        }
    }
}
