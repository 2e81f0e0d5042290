/*
 * Supplies PushUnsubscribeRequest instances to Dagger from four providers: the coroutine
 * dispatchers, the HTTP use case, the auth reporter and the PushUnsubscribeRequest request
 * factory. The constructor only stores the providers. Each get call asks every provider for a
 * value and builds a new request from them.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class ExperimentsRequestBuilder_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineDispatchers;
    public final javax.inject.Provider<OkHttpRequestUseCase> okHttpRequestUseCase;
    public final javax.inject.Provider<AuthReporter> analytics;
    public final javax.inject.Provider<PushUnsubscribeRequest.RequestFactory> requestFactory;

    /**
     * Parameters are stored by position: provider to coroutineDispatchers, provider2 to
     * okHttpRequestUseCase, provider3 to analytics and provider4 to requestFactory.
     */
    public ExperimentsRequestBuilder_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2,
            javax.inject.Provider<AuthReporter> provider3, javax.inject.Provider<PushUnsubscribeRequest.RequestFactory> provider4) {
        this.coroutineDispatchers = provider;
        this.okHttpRequestUseCase = provider2;
        this.analytics = provider3;
        this.requestFactory = provider4;
    }

    @Override
    public final Object get() {
        // Values go to the constructor in field order, and a new request object is created on
        // every call.
        return new PushUnsubscribeRequest(this.coroutineDispatchers.get(), this.okHttpRequestUseCase.get(), this.analytics.get(), this.requestFactory.get());
    }
}
