/*
 * Builds a TokenRequest from a DispatcherProvider, an OkHttpRequestUseCase, an AuthReporter, a
 * TokenRequest.ResultParser and a TokenRequest.RequestFactory. The parser provider is fixed and
 * the other four are injected. get() resolves all five on each call and passes them in field
 * order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class TokenRequest_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<TokenRequest.ResultParser> holderProvider;
    public final javax.inject.Provider<TokenRequest.RequestFactory> requestProvider;

    public TokenRequest_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, javax.inject.Provider<TokenRequest.RequestFactory> provider4) {
        // holderProvider is always the shared TokenRequest_ResultParser_Factory. Its get() yields
        // a new TokenRequest.ResultParser, so every request gets its own parser.
        TokenRequest_ResultParser_Factory holder = TokenRequest_ResultParser_Factory.InstanceHolder.INSTANCE;
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.holderProvider = holder;
        this.requestProvider = provider4;
    }

    @Override
    public final Object get() {
        // Dependencies are resolved again on each call and never cached here.
        return new TokenRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.holderProvider.get(), this.requestProvider.get());
    }
}
