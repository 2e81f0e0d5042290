/*
 * Builds a new AccountRequest on each get() from five injected providers: coroutine dispatchers,
 * the OkHttp transport, the analytics reporter, a request builder and a response parser. The last
 * two have the output types of ClockRequestFactory and HostAccountRequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountRequestFactory implements Factory<AccountRequest> {
    public final Provider<DispatcherProvider> coroutineDispatchers;
    public final Provider<AuthReporter> analytics;
    public final Provider<AccountRequest.RequestBuilder> requestBuilder;
    public final Provider<AccountRequest.ResponseParser> responseParser;
    public final Provider<OkHttpRequestUseCase> networkTransport;

    /**
     * Parameter order differs from field order; get() passes the dependencies in the
     * AccountRequest constructor's order: dispatchers, transport, analytics, builder, parser.
     */
    public AccountRequestFactory(Provider<DispatcherProvider> coroutineDispatchers, Provider<OkHttpRequestUseCase> networkTransport, Provider<AuthReporter> analytics, Provider<AccountRequest.RequestBuilder> requestBuilder, Provider<AccountRequest.ResponseParser> responseParser) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.networkTransport = networkTransport;
        this.analytics = analytics;
        this.requestBuilder = requestBuilder;
        this.responseParser = responseParser;
    }

    @Override
    public AccountRequest get() {
        // Each call resolves every provider afresh, so whether instances are shared depends on how
        // each provider is scoped.
        return new AccountRequest(coroutineDispatchers.get(), networkTransport.get(), analytics.get(), requestBuilder.get(), responseParser.get());
    }
}
