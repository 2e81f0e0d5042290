/*
 * Supplies CountrySuggestionRequest to the dependency graph from four raw providers: coroutine
 * dispatchers, HTTP use case, analytics reporter and request factory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CountrySuggestionRequest on each get().
 */
public final class CountrySuggestionRequestFactory implements Factory {
    public final Provider coroutineDispatchersProvider;
    public final Provider okHttpRequestUseCaseProvider;
    public final Provider backendReporterProvider;
    /**
     * Must yield a CountrySuggestionRequest.RequestFactory, or the cast in get() fails.
     */
    public final Provider requestFactoryProvider;

    public CountrySuggestionRequestFactory(Provider coroutineDispatchersProvider, Provider okHttpRequestUseCaseProvider, Provider backendReporterProvider, Provider requestFactoryProvider) {
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
        this.backendReporterProvider = backendReporterProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public final Object get() {
        // The arguments go in the order dispatchers, HTTP use case, reporter, request factory,
        // which puts the HTTP use case before the reporter, unlike BackendRequest. Each get() asks
        // every provider again.
        return new CountrySuggestionRequest((DispatcherProvider) coroutineDispatchersProvider.get(), (OkHttpRequestUseCase) okHttpRequestUseCaseProvider.get(), (AuthReporter) backendReporterProvider.get(), (CountrySuggestionRequest.RequestFactory) requestFactoryProvider.get());
    }
}
