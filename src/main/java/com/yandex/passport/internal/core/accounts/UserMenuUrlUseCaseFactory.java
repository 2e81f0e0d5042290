/*
 * Dagger factory that builds a fresh UserMenuUrlUseCase on every get call from four providers,
 * each resolved at that moment and cast to the constructor's parameter type in order.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the user menu URL use case.
 */
public final class UserMenuUrlUseCaseFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    /**
     * The switch in get has only a default branch, so any value leads to the same use case.
     */
    public final int selector;

    public UserMenuUrlUseCaseFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int selector) {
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
                // Providers map to parameters by position (dispatcher, current account,
                // authorization URL use case, UI language); a provider that yields another type
                // fails here with ClassCastException.
                return new UserMenuUrlUseCase((DispatcherProvider) provider.get(), (CurrentAccountProvider) secondProvider.get(), (GetAuthorizationUrlUseCase) thirdProvider.get(), (UiLanguageProvider) fourthProvider.get());
        }
    }
}
