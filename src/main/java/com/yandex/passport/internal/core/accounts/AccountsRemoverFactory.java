/*
 * Builds an AccountsFactory from four providers, and it reads them only inside get, so each
 * request receives whatever the providers yield at that moment.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the accounts remover.
 */
public final class AccountsRemoverFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    /**
     * This is fixed at construction, but the switch has only a default branch, so any value, 0 or
     * not, yields the same object.
     */
    public final int selector;

    public AccountsRemoverFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int selector) {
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
                // The providers are asked left to right: context, retriever, updater, reporter. A
                // provider that yields another type fails here with ClassCastException.
                return new AccountsFactory((Context) provider.get(), (AccountsRetriever) secondProvider.get(), (AccountsUpdater) thirdProvider.get(), (EventReporter2) fourthProvider.get());
        }
    }
}
