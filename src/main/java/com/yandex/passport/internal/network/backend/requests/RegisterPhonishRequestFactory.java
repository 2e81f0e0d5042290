/*
 * Dagger factory that assembles a RegisterPhonishRequest from five providers. get() reads the
 * dispatchers, the okhttp use case, the reporter, the ResponseTransformer and the RequestFactory.
 * It casts each one to its constructor type and passes them in that order; nothing is created
 * directly here.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RegisterPhonishRequest on each get().
 */
public final class RegisterPhonishRequestFactory implements Factory {
    public final Provider coroutineDispatchersProvider;
    public final Provider okHttpRequestUseCaseProvider;
    public final Provider backendReporterProvider;
    /**
     * The ResponseTransformer is injected, which lets it receive the TimeUtils clock that
     * RegisterPhonishResponseTransformerFactory passes in.
     */
    public final Provider responseTransformerProvider;
    public final Provider requestFactoryProvider;

    public RegisterPhonishRequestFactory(Provider coroutineDispatchersProvider, Provider okHttpRequestUseCaseProvider, Provider backendReporterProvider, Provider responseTransformerProvider, Provider requestFactoryProvider) {
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
        this.backendReporterProvider = backendReporterProvider;
        this.responseTransformerProvider = responseTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public final Object get() {
        // Because the providers are raw, a swapped binding would surface as a ClassCastException
        // at these casts.
        return new RegisterPhonishRequest((DispatcherProvider) coroutineDispatchersProvider.get(), (OkHttpRequestUseCase) okHttpRequestUseCaseProvider.get(), (AuthReporter) backendReporterProvider.get(), (RegisterPhonishRequest.ResponseTransformer) responseTransformerProvider.get(), (RegisterPhonishRequest.RequestFactory) requestFactoryProvider.get());
    }
}
