/*
 * Dagger factory that builds a new GetChildrenInfoUseCase on every get call from a dispatcher, a
 * children-info request and the database helper.
 */
package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import com.yandex.passport.internal.usecase.GetChildrenInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 4 builds the use case that updates the children info.
 */
public final class UpdateChildrenInfoUseCaseFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * The switch in get has only a default branch, so the value, 4 or any other, never changes
     * what is built.
     */
    public final int selector;

    public UpdateChildrenInfoUseCaseFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            default:
                // Provider order is fixed by position: dispatcher, request, database helper.
                return new GetChildrenInfoUseCase((DispatcherProvider) provider.get(), (GetChildrenInfoRequest) secondProvider.get(), (PassportDatabaseHelper) thirdProvider.get());
        }
    }
}
