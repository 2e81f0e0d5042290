/*
 * Supplies UpdateAvatarRequest instances to Dagger. It stores providers for the dispatchers, the
 * HTTP use case, the auth reporter and the UpdateAvatarRequest request factory. Each get call
 * reads all four and builds a new request.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class ExperimentsRequestFactory_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineDispatchers;
    public final javax.inject.Provider<OkHttpRequestUseCase> okHttpRequestUseCase;
    public final javax.inject.Provider<AuthReporter> analytics;
    public final javax.inject.Provider<UpdateAvatarRequest.RequestFactory> requestFactory;

    /**
     * Providers are stored by position, in the same order they are passed to the request
     * constructor.
     */
    public ExperimentsRequestFactory_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2,
            javax.inject.Provider<AuthReporter> provider3, javax.inject.Provider<UpdateAvatarRequest.RequestFactory> provider4) {
        this.coroutineDispatchers = provider;
        this.okHttpRequestUseCase = provider2;
        this.analytics = provider3;
        this.requestFactory = provider4;
    }

    @Override
    public final Object get() {
        // A new request is created on every call, and none is cached.
        return new UpdateAvatarRequest(this.coroutineDispatchers.get(), this.okHttpRequestUseCase.get(), this.analytics.get(), this.requestFactory.get());
    }
}
