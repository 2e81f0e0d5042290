/*
 * Builds an ImmediateAccountsRetriever around the account manager helper taken from the first
 * provider.
 */
package com.yandex.passport.internal.core.accounts;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the accounts retriever that reads the system accounts at once.
 */
public final class ImmediateAccountsRetrieverFactory implements Factory {
    /**
     * get reads this slot, and it must yield an AndroidAccountManagerHelper or the cast throws
     * ClassCastException.
     */
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    /**
     * The switch has only a default branch, so any value builds the retriever.
     */
    public final int selector;

    public ImmediateAccountsRetrieverFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            default:
                return new ImmediateAccountsRetriever((AndroidAccountManagerHelper) provider.get());
        }
    }
}
