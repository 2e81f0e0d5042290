/*
 * Supplies AuthXTokenRequest to the dependency graph from four raw providers: dispatchers, HTTP
 * use case, reporter and its own request factory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AuthXTokenRequest on each get().
 */
public final class AuthXTokenRequestFactory implements Factory {
    public final Provider coroutineDispatchersProvider;
    public final Provider okHttpRequestUseCaseProvider;
    public final Provider backendReporterProvider;
    /**
     * This provider must yield an AuthXTokenRequest.RequestFactory, or the cast in get() throws.
     */
    public final Provider requestFactoryProvider;

    public AuthXTokenRequestFactory(Provider coroutineDispatchersProvider, Provider okHttpRequestUseCaseProvider, Provider backendReporterProvider, Provider requestFactoryProvider) {
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
        this.backendReporterProvider = backendReporterProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public final Object get() {
        // The HTTP use case comes before the reporter here, the reverse of BackendRequest's own
        // parameter order, and the casts follow it. Each provider is asked once per call, so any
        // reuse depends on the providers' own scoping.
        return new AuthXTokenRequest((DispatcherProvider) coroutineDispatchersProvider.get(), (OkHttpRequestUseCase) okHttpRequestUseCaseProvider.get(), (AuthReporter) backendReporterProvider.get(), (AuthXTokenRequest.RequestFactory) requestFactoryProvider.get());
    }
}
