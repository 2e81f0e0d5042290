/*
 * Supplies CredentialsBackendRequest instances to Dagger. Five providers come in through the
 * constructor. A sixth value, the response transformer, is fixed to
 * ParserRequestFactory.Holder.INSTANCE rather than taken from a parameter. Each get call reads all
 * six providers and builds a new request.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class ExperimentsRequestFactoryProvider_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineDispatchers;
    public final javax.inject.Provider<OkHttpRequestUseCase> okHttpRequestUseCase;
    public final javax.inject.Provider<AuthReporter> analytics;
    public final javax.inject.Provider<CredentialsBackendRequest.ResponseTransformer> responseTransformer;
    public final javax.inject.Provider<CredentialsBackendRequest.ResultTransformer> resultTransformer;
    public final javax.inject.Provider<CredentialsBackendRequest.RequestFactory> requestFactory;

    /**
     * Mapping by position: provider to dispatchers, provider2 to the HTTP use case, provider3 to
     * analytics, provider4 to the result transformer and provider5 to the request factory. The raw
     * Provider parameters are assigned without type checks, so callers must pass them in this
     * order.
     */
    public ExperimentsRequestFactoryProvider_Factory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5) {
        this.coroutineDispatchers = provider;
        this.okHttpRequestUseCase = provider2;
        this.analytics = provider3;
        this.responseTransformer = ParserRequestFactory.Holder.INSTANCE;
        this.resultTransformer = provider4;
        this.requestFactory = provider5;
    }

    @Override
    public final Object get() {
        // Arguments in order: dispatchers, HTTP use case, reporter, response transformer, result
        // transformer, request factory.
        return new CredentialsBackendRequest(this.coroutineDispatchers.get(), this.okHttpRequestUseCase.get(), this.analytics.get(), this.responseTransformer.get(), this.resultTransformer.get(), this.requestFactory.get());
    }
}
