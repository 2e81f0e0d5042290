/*
 * Builds a new AccountsRequest on each get() from providers of dispatchers, the OkHttp transport,
 * analytics and the request builder type that ClientRequestFactory produces. No response parser is
 * injected.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsRequestFactory implements Factory<AccountsRequest> {
    public final Provider<DispatcherProvider> coroutineDispatchers;
    public final Provider<AuthReporter> analytics;
    public final Provider<AccountsRequest.RequestBuilder> requestBuilder;
    public final Provider<OkHttpRequestUseCase> networkTransport;

    public AccountsRequestFactory(Provider<DispatcherProvider> coroutineDispatchers, Provider<OkHttpRequestUseCase> networkTransport, Provider<AuthReporter> analytics, Provider<AccountsRequest.RequestBuilder> requestBuilder) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.networkTransport = networkTransport;
        this.analytics = analytics;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public AccountsRequest get() {
        // Arguments go in constructor order (dispatchers, transport, analytics, builder), which is
        // not the field declaration order; each provider is resolved per call.
        return new AccountsRequest(coroutineDispatchers.get(), networkTransport.get(), analytics.get(), requestBuilder.get());
    }
}
