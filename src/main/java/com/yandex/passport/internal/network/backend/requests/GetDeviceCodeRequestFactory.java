/*
 * Dagger factory that assembles a GetDeviceCodeRequest from five providers and one part it builds
 * itself. get() reads the dispatchers, the okhttp use case and the reporter, then creates a new
 * ResponseTransformer. It then adds the injected ResultTransformer and RequestFactory, following
 * the constructor's argument order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetDeviceCodeRequest on each get().
 */
public final class GetDeviceCodeRequestFactory implements Factory {
    public final Provider coroutineDispatchersProvider;
    public final Provider okHttpRequestUseCaseProvider;
    public final Provider backendReporterProvider;
    /**
     * The ResultTransformer is injected, unlike the ResponseTransformer, which get() creates
     * itself with no arguments.
     */
    public final Provider resultTransformerProvider;
    public final Provider requestFactoryProvider;

    public GetDeviceCodeRequestFactory(Provider coroutineDispatchersProvider, Provider okHttpRequestUseCaseProvider, Provider backendReporterProvider, Provider resultTransformerProvider, Provider requestFactoryProvider) {
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
        this.backendReporterProvider = backendReporterProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public final Object get() {
        // Each get() yields a new request with its own ResponseTransformer. The casts throw a
        // ClassCastException if a provider is bound to another type.
        return new GetDeviceCodeRequest((DispatcherProvider) coroutineDispatchersProvider.get(), (OkHttpRequestUseCase) okHttpRequestUseCaseProvider.get(), (AuthReporter) backendReporterProvider.get(), new GetDeviceCodeRequest.ResponseTransformer(), (GetDeviceCodeRequest.ResultTransformer) resultTransformerProvider.get(), (GetDeviceCodeRequest.RequestFactory) requestFactoryProvider.get());
    }
}
