/*
 * Builds a new FetchMasterAccountUseCase on every get from seven providers, casting each value to
 * the constructor parameter in the same position. The order is: dispatcher provider, mega user
 * info use case, event reporter, feature, database helper, UI language provider, accounts updater.
 * The selector is stored, but every value of it lands in the default branch, so it never changes
 * what is built.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the use case that fetches a master account.
 */
public final class FetchMasterAccountUseCaseFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    /**
     * Compared only in get, where every value takes the default branch.
     */
    public final int selector;

    public FetchMasterAccountUseCaseFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            default:
                // A provider passed out of order fails with ClassCastException here, at get time
                // rather than construction.
                return new FetchMasterAccountUseCase((DispatcherProvider) provider.get(), (GetMegaUserInfoUseCase) secondProvider.get(), (EventReporter2) thirdProvider.get(), (MegaUserInfoFeature) fourthProvider.get(), (PassportDatabaseHelper) fifthProvider.get(), (UiLanguageProvider) sixthProvider.get(), (AccountsUpdater) seventhProvider.get());
        }
    }
}
