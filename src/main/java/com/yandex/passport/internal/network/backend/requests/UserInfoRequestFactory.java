/*
 * Builds a new UserInfoRequest on each get(). Dispatchers, transport, analytics and the response
 * parser (the type LoginRequestFactory produces) come from injected providers. The request builder
 * provider is fixed in the constructor to a shared holder instance.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoRequestFactory implements Factory<UserInfoRequest> {
    public final Provider<DispatcherProvider> coroutineDispatchers;
    public final Provider<AuthReporter> analytics;
    public final Provider<UserInfoRequest.RequestBuilder> requestBuilder;
    public final Provider<UserInfoRequest.ResponseParser> responseParser;
    public final Provider<OkHttpRequestUseCase> networkTransport;

    public UserInfoRequestFactory(Provider<DispatcherProvider> coroutineDispatchers, Provider<OkHttpRequestUseCase> networkTransport, Provider<AuthReporter> analytics, Provider<UserInfoRequest.ResponseParser> responseParser) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.networkTransport = networkTransport;
        this.analytics = analytics;
        // This is not a parameter, so the request builder cannot be swapped through this
        // constructor.
        this.requestBuilder = UserInfoRequestBuilderFactory.Holder.INSTANCE;
        this.responseParser = responseParser;
    }

    @Override
    public UserInfoRequest get() {
        // The builder precedes the parser in the UserInfoRequest constructor.
        return new UserInfoRequest(coroutineDispatchers.get(), networkTransport.get(), analytics.get(), requestBuilder.get(), responseParser.get());
    }
}
