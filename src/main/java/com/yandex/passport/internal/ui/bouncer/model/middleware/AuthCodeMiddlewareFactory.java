/*
 * A Dagger Factory whose get builds a new ShowAuthCodeUseCase on each call from three providers,
 * read in order as the DispatcherProvider, the UrlRestorer and the PersonProfileHelper.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the use case that shows an auth code.
 */
public final class AuthCodeMiddlewareFactory implements Factory {
    /**
     * Raw providers: get casts what each one returns, so a provider of another type fails there
     * with ClassCastException.
     */
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int selector;

    public AuthCodeMiddlewareFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            // Every selector value, 1 or any other, reaches this branch.
            default:
                return new ShowAuthCodeUseCase((DispatcherProvider) provider.get(), (UrlRestorer) secondProvider.get(), (PersonProfileHelper) thirdProvider.get());
        }
    }
}
