/*
 * Builds FindMasterAccountUseCase from a dispatcher provider and an accounts retriever.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 8 builds the use case that finds a master account.
 */
public final class FindMasterAccountUseCaseFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    /**
     * With only a default branch, any value, 8 or not, builds the same use case.
     */
    public final int selector;

    public FindMasterAccountUseCaseFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            default:
                // The retriever slot must yield an AccountsRetriever or a subclass such as
                // ImmediateAccountsRetriever; anything else throws ClassCastException.
                return new FindMasterAccountUseCase((DispatcherProvider) provider.get(), (AccountsRetriever) secondProvider.get());
        }
    }
}
