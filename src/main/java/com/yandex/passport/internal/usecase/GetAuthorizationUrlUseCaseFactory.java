/*
 * Builds GetAuthorizationUrlUseCase instances through the dagger.internal.Factory contract. The
 * four injected providers are queried only inside get, which takes one value from each and passes
 * them to the use case constructor. Because the lookup happens at get time, each call sees
 * whatever the providers return at that moment.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;

public final class GetAuthorizationUrlUseCaseFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> dispatchersProvider;
    public final javax.inject.Provider<AccountsRetriever> accountsRetrieverProvider;
    public final javax.inject.Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
    public final javax.inject.Provider<AuthXTokenRequest> backendRequestsProvider;

    public GetAuthorizationUrlUseCaseFactory(javax.inject.Provider<DispatcherProvider> dispatchersProvider, javax.inject.Provider<AccountsRetriever> accountsRetrieverProvider, javax.inject.Provider<BaseUrlDispatcher> baseUrlDispatcherProvider, javax.inject.Provider<AuthXTokenRequest> backendRequestsProvider) {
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
        AuthXTokenRequest backendRequests = this.backendRequestsProvider.get();
        // The argument order must match the use case constructor: dispatchers, accounts retriever,
        // base URL dispatcher, then the AuthXTokenRequest.
        return new GetAuthorizationUrlUseCase(dispatcherProvider, accountsRetriever, baseUrlDispatcher, backendRequests);
    }
}
