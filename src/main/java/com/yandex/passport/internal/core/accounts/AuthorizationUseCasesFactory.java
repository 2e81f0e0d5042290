/*
 * Builds one of two authorization use cases from four shared provider slots, picked by selector;
 * the password use case takes a SaveAccountUseCase as its second dependency.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.usecase.SaveAccountUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the use case that saves an authorization result (SaveAccountUseCase), 2 the password authorization use case.
 */
public final class AuthorizationUseCasesFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    /**
     * Only 1 is matched; every other value, 2 included, gives the password authorization use case.
     */
    public final int selector;

    public AuthorizationUseCasesFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 1:
                // Here the slots are dispatcher, accounts saver, database helper and reporter.
                return new SaveAccountUseCase((DispatcherProvider) provider.get(), (AccountsSaver) secondProvider.get(), (PassportDatabaseHelper) thirdProvider.get(), (EventReporter2) fourthProvider.get());
            default:
                // Here the same slots are dispatcher, save use case, password request and auth
                // properties, so a factory built for one selector can't serve the other without a
                // ClassCastException.
                return new AuthorizeByPasswordUseCase((DispatcherProvider) provider.get(), (SaveAccountUseCase) secondProvider.get(), (AuthorizeByPasswordRequest) thirdProvider.get(), (AuthProperties) fourthProvider.get());
        }
    }
}
