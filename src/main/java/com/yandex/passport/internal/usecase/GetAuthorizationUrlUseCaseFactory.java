package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.BackendRequests;

/**
 * Builds a new GetAuthorizationUrlUseCase on each get call from the four providers.
 */
public final class GetAuthorizationUrlUseCaseFactory implements rh.d_2 {
    public final th.a_2<DispatcherProvider> dispatchersProvider;
    public final th.a_2<AccountsRetriever> accountsRetrieverProvider;
    public final th.a_2<BaseUrlDispatcher> baseUrlDispatcherProvider;
    public final th.a_2<BackendRequests> backendRequestsProvider;

    public GetAuthorizationUrlUseCaseFactory(th.a_2<DispatcherProvider> dispatchersProvider, th.a_2<AccountsRetriever> accountsRetrieverProvider, th.a_2<BaseUrlDispatcher> baseUrlDispatcherProvider, th.a_2<BackendRequests> backendRequestsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
        this.backendRequestsProvider = backendRequestsProvider;
    }

    @Override
    public final Object get() {
        DispatcherProvider dispatcherProvider = this.dispatchersProvider.get();
        AccountsRetriever accountsRetriever = this.accountsRetrieverProvider.get();
        BaseUrlDispatcher baseUrlDispatcher = this.baseUrlDispatcherProvider.get();
        BackendRequests backendRequests = this.backendRequestsProvider.get();
        // Arguments go in constructor order; if that order changes, this call has to change with
        // it.
        return new GetAuthorizationUrlUseCase(dispatcherProvider, accountsRetriever, baseUrlDispatcher, backendRequests);
    }
}
