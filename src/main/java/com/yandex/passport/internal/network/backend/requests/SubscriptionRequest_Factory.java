/*
 * Builds a SubscriptionRequest from a DispatcherProvider, an OkHttpRequestUseCase, an
 * AuthReporter, a SubscriptionRequest.Options and a SubscriptionRequest.RequestFactory. The
 * options come from a fixed provider and the rest are passed in. get() resolves all five on each
 * call, in field order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class SubscriptionRequest_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<SubscriptionRequest.Options> holderProvider;
    public final javax.inject.Provider<SubscriptionRequest.RequestFactory> requestProvider;

    public SubscriptionRequest_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, javax.inject.Provider<SubscriptionRequest.RequestFactory> provider4) {
        // holderProvider is always the shared SubscriptionRequest_Options_Factory. It returns a
        // new SubscriptionRequest.Options on each call, so no two requests built here share one.
        SubscriptionRequest_Options_Factory holder = SubscriptionRequest_Options_Factory.InstanceHolder.INSTANCE;
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.holderProvider = holder;
        this.requestProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each call resolves every provider again before constructing the request.
        return new SubscriptionRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.holderProvider.get(), this.requestProvider.get());
    }
}
