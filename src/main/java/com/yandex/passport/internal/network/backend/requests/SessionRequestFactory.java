/*
 * Builds a new GetChallengeRequest on each get() from providers of dispatchers, the OkHttp
 * transport, the analytics reporter and a GetChallengeRequest.RequestFactory, the type
 * TokenRequestFactory produces. The field holding that factory is named requestBuilder.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionRequestFactory implements Factory<GetChallengeRequest> {
    public final Provider<DispatcherProvider> coroutineDispatchers;
    public final Provider<AuthReporter> analytics;
    public final Provider<GetChallengeRequest.RequestFactory> requestBuilder;
    public final Provider<OkHttpRequestUseCase> networkTransport;

    public SessionRequestFactory(Provider<DispatcherProvider> coroutineDispatchers, Provider<OkHttpRequestUseCase> networkTransport, Provider<AuthReporter> analytics, Provider<GetChallengeRequest.RequestFactory> requestBuilder) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.networkTransport = networkTransport;
        this.analytics = analytics;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public GetChallengeRequest get() {
        // Providers are resolved per call and passed as dispatchers, transport, analytics, request
        // factory, which is not the field declaration order.
        return new GetChallengeRequest(coroutineDispatchers.get(), networkTransport.get(), analytics.get(), requestBuilder.get());
    }
}
