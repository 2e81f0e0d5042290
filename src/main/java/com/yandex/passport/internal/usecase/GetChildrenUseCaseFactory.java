/*
 * Builds a GetChallengeUseCase from six injected providers; get creates a fresh instance on every
 * call, reading each provider anew.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetChildrenUseCaseFactory implements Factory {
    /**
     * commonDependencies supplies the ClientCredentials, settingsStore the GetClientTokenUseCase
     * and repository the FindMasterAccountUseCase.
     */
    public final Provider<ClientCredentials> commonDependencies;
    public final Provider<DispatcherProvider> coroutineDispatchers;
    public final Provider<BaseUrlDispatcher> network;
    public final Provider<FindMasterAccountUseCase> repository;
    public final Provider<GetClientTokenUseCase> settingsStore;
    public final Provider<GetChallengeRequest> backendRequests;

    public GetChildrenUseCaseFactory(Provider<DispatcherProvider> coroutineDispatchers, Provider<GetChallengeRequest> backendRequests, Provider<BaseUrlDispatcher> network, Provider<FindMasterAccountUseCase> repository, Provider<GetClientTokenUseCase> settingsStore, Provider<ClientCredentials> commonDependencies) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.backendRequests = backendRequests;
        this.network = network;
        this.repository = repository;
        this.settingsStore = settingsStore;
        this.commonDependencies = commonDependencies;
    }

    @Override
    public final Object get() {
        // The argument order must match GetChallengeUseCase's constructor: dispatchers, challenge
        // request, base URL dispatcher, FindMasterAccountUseCase, GetClientTokenUseCase, then
        // client credentials.
        return new GetChallengeUseCase(this.coroutineDispatchers.get(), this.backendRequests.get(), this.network.get(), this.repository.get(), this.settingsStore.get(), this.commonDependencies.get());
    }
}
