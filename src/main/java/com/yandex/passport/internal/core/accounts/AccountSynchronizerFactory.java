/*
 * Injection factory for AccountSynchronizer. Each get() pulls one value from each of its eight
 * providers and passes them positionally to the constructor.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.analytics.SyncReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the account synchronizer.
 */
public final class AccountSynchronizerFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;

    public AccountSynchronizerFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    @Override
    public final Object get() {
        // Order matters: providers one to eight map to the context, account manager helper, modern
        // refresher, legacy upgrader, corrupted repairer, linkage refresher, accounts retriever
        // and sync reporter. The sixth is cast to Object, so any value passes there. A wrong type
        // in any other slot fails with ClassCastException at this line.
        return new AccountSynchronizer((Context) provider.get(), (AndroidAccountManagerHelper) secondProvider.get(), (ModernAccountRefresher) thirdProvider.get(), (LegacyAccountUpgrader) fourthProvider.get(), (CorruptedAccountRepairer) fifthProvider.get(), (Object) sixthProvider.get(), (AccountsRetriever) seventhProvider.get(), (SyncReporter) eighthProvider.get());
    }
}
