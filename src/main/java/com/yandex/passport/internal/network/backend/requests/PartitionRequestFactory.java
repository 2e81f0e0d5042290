/*
 * Builds a new AuthorizeByPasswordRequest on each get(). Four dependencies come from injected
 * providers, but the result transformer provider is fixed in the constructor to a shared holder
 * instance instead of being passed in. The responseParser field holds the
 * AuthorizeByPasswordRequest.RequestFactory provider, the type CheckRequestFactory produces.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PartitionRequestFactory implements Factory<AuthorizeByPasswordRequest> {
    public final Provider<DispatcherProvider> coroutineDispatchers;
    public final Provider<AuthReporter> analytics;
    public final Provider<AuthorizeByPasswordRequest.ResultTransformer> requestBuilder;
    public final Provider<AuthorizeByPasswordRequest.RequestFactory> responseParser;
    public final Provider<OkHttpRequestUseCase> networkTransport;

    public PartitionRequestFactory(Provider<DispatcherProvider> coroutineDispatchers, Provider<OkHttpRequestUseCase> networkTransport, Provider<AuthReporter> analytics, Provider<AuthorizeByPasswordRequest.RequestFactory> responseParser) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.networkTransport = networkTransport;
        this.analytics = analytics;
        // Because this is fixed here, callers cannot substitute the transformer; only four
        // providers arrive as parameters.
        this.requestBuilder = AuthorizeByPasswordRequest_ResultTransformer_Factory.InstanceHolder.INSTANCE;
        this.responseParser = responseParser;
    }

    @Override
    public AuthorizeByPasswordRequest get() {
        // Argument order: dispatchers, transport, analytics, transformer, request factory.
        return new AuthorizeByPasswordRequest(coroutineDispatchers.get(), networkTransport.get(), analytics.get(), requestBuilder.get(), responseParser.get());
    }
}
