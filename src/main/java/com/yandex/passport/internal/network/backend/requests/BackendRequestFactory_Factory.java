/*
 * Creates a BackendRequestFactory from four providers: a DispatcherProvider, an
 * OkHttpRequestUseCase, an AuthReporter and a BackendRequestFactory.RequestFactory. The
 * constructor only stores them. get() resolves each one and passes the values by position to the
 * BackendRequestFactory constructor.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class BackendRequestFactory_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.BackendRequestFactory.RequestFactory> configProvider;

    /**
     * Nothing is fetched here, so building this factory does not yet create any dependency.
     */
    public BackendRequestFactory_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.BackendRequestFactory.RequestFactory> provider4) {
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.configProvider = provider4;
    }

    @Override
    public final Object get() {
        // The providers are queried again on every call, in argument order. Whether the
        // dependencies are shared or fresh is therefore decided by the providers supplied.
        return new BackendRequestFactory(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.configProvider.get());
    }
}
