/*
 * Builds a CredentialsRequest from a DispatcherProvider, an OkHttpRequestUseCase, an AuthReporter,
 * a CredentialsRequest.Options and a CredentialsRequest.RequestFactory. The first three come from
 * caller-supplied providers, the request factory from a CredentialsRequestFactory argument, and
 * the options from a fixed shared provider. get() resolves them all on each call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class CredentialsRequest_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<CredentialsRequest.Options> holderProvider;
    public final javax.inject.Provider<CredentialsRequest.RequestFactory> requestProvider;

    public CredentialsRequest_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, CredentialsRequestFactory requestFactoryFactory) {
        // The options provider is not a parameter. It is always the TokenRequestFactory2 instance
        // held in its InstanceHolder, so callers cannot replace it.
        TokenRequestFactory2 holder = TokenRequestFactory2.InstanceHolder.instance;
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.holderProvider = holder;
        this.requestProvider = requestFactoryFactory;
    }

    @Override
    public final Object get() {
        // Arguments follow field order, with the options fourth and the request factory last,
        // matching the CredentialsRequest constructor.
        return new CredentialsRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.holderProvider.get(), this.requestProvider.get());
    }
}
