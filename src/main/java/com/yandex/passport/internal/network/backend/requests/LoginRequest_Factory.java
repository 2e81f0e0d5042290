/*
 * Creates a LoginRequest from a DispatcherProvider, an OkHttpRequestUseCase, an AuthReporter, a
 * LoginRequest.Options and a LoginRequest.RequestFactory. Four of these come from caller-supplied
 * providers, while the options provider is fixed. get() resolves them all on each call and passes
 * them in field order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class LoginRequest_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<LoginRequest.Options> holderProvider;
    public final javax.inject.Provider<LoginRequest.RequestFactory> requestProvider;

    public LoginRequest_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, javax.inject.Provider<LoginRequest.RequestFactory> provider4) {
        // holderProvider is always the LoginRequestFactory2 instance from its InstanceHolder. No
        // parameter exists to supply LoginRequest.Options in any other way.
        LoginRequestFactory2 holder = LoginRequestFactory2.InstanceHolder.INSTANCE;
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.holderProvider = holder;
        this.requestProvider = provider4;
    }

    @Override
    public final Object get() {
        // The options go fourth and the request factory last, as the LoginRequest constructor
        // expects.
        return new LoginRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.holderProvider.get(), this.requestProvider.get());
    }
}
