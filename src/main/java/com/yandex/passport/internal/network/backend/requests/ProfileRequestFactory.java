/*
 * Builds a new GetUserInfoRequest on each get() from seven dependencies. Six are injected:
 * dispatchers, the OkHttp transport, analytics, a ResponseTransformer held in requestBuilder, a
 * MasterTokenTombstoneManager held in backendConfig, and the GetUserInfoRequest.RequestFactory
 * held in resultMapper. The ResultTransformer in responseParser is fixed to a shared holder
 * instance.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileRequestFactory implements Factory<GetUserInfoRequest> {
    public final Provider<DispatcherProvider> coroutineDispatchers;
    public final Provider<MasterTokenTombstoneManager> backendConfig;
    public final Provider<AuthReporter> analytics;
    public final Provider<GetUserInfoRequest.ResponseTransformer> requestBuilder;
    public final Provider<GetUserInfoRequest.ResultTransformer> responseParser;
    public final Provider<OkHttpRequestUseCase> networkTransport;
    public final Provider<GetUserInfoRequest.RequestFactory> resultMapper;

    public ProfileRequestFactory(Provider<DispatcherProvider> coroutineDispatchers, Provider<OkHttpRequestUseCase> networkTransport, Provider<AuthReporter> analytics, Provider<GetUserInfoRequest.ResponseTransformer> requestBuilder, Provider<MasterTokenTombstoneManager> backendConfig, Provider<GetUserInfoRequest.RequestFactory> resultMapper) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.networkTransport = networkTransport;
        this.analytics = analytics;
        this.requestBuilder = requestBuilder;
        // This is not a constructor parameter; the provider is set here and callers cannot replace
        // it.
        this.responseParser = GetUserInfoRequest_ResultTransformer_Factory.InstanceHolder.INSTANCE;
        this.backendConfig = backendConfig;
        this.resultMapper = resultMapper;
    }

    @Override
    public GetUserInfoRequest get() {
        // Argument order differs from field order: the response transformer comes before the
        // result transformer, then the tombstone manager, then the request factory.
        return new GetUserInfoRequest(coroutineDispatchers.get(), networkTransport.get(), analytics.get(), requestBuilder.get(), responseParser.get(), backendConfig.get(), resultMapper.get());
    }
}
