/*
 * Builds a new MembersRequest on each get() from five providers: dispatchers, the OkHttp
 * transport, the analytics reporter, the members request builder and a
 * MasterTokenTombstoneManager. The field backendConfig holds that tombstone manager provider.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MembersRequestFactory implements Factory<MembersRequest> {
    public final Provider<DispatcherProvider> coroutineDispatchers;
    public final Provider<AuthReporter> analytics;
    public final Provider<MembersRequest.RequestBuilder> requestBuilder;
    public final Provider<MasterTokenTombstoneManager> backendConfig;
    public final Provider<OkHttpRequestUseCase> networkTransport;

    /**
     * The tombstone manager is the last constructor parameter and also the last argument in get(),
     * after the request builder.
     */
    public MembersRequestFactory(Provider<DispatcherProvider> coroutineDispatchers, Provider<OkHttpRequestUseCase> networkTransport, Provider<AuthReporter> analytics, Provider<MembersRequest.RequestBuilder> requestBuilder, Provider<MasterTokenTombstoneManager> backendConfig) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.networkTransport = networkTransport;
        this.analytics = analytics;
        this.requestBuilder = requestBuilder;
        this.backendConfig = backendConfig;
    }

    @Override
    public MembersRequest get() {
        // Every provider is resolved at each call, and the results go in the MembersRequest
        // constructor's order.
        return new MembersRequest(coroutineDispatchers.get(), networkTransport.get(), analytics.get(), requestBuilder.get(), backendConfig.get());
    }
}
