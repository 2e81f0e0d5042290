/*
 * Supplies ExperimentsRequest instances to Dagger. Four providers come in through the constructor,
 * while the response transformer is a fixed provider instance. Each get call therefore reads five
 * providers and builds a new ExperimentsRequest with them.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class ExperimentsResponseTransformer_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineDispatchers;
    public final javax.inject.Provider<OkHttpRequestUseCase> okHttpRequestUseCase;
    public final javax.inject.Provider<AuthReporter> analytics;
    public final javax.inject.Provider<ExperimentsRequest.ExperimentsResponseTransformer> responseTransformer;
    public final javax.inject.Provider<ExperimentsRequest.ExperimentsRequestFactory> requestFactory;

    /**
     * Takes only four providers. provider4 supplies the request factory, and the transformer slot
     * is filled from WhateverRequestFactory.Holder.
     */
    public ExperimentsResponseTransformer_Factory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4) {
        this.coroutineDispatchers = provider;
        this.okHttpRequestUseCase = provider2;
        this.analytics = provider3;
        this.responseTransformer = WhateverRequestFactory.Holder.INSTANCE;
        this.requestFactory = provider4;
    }

    @Override
    public final Object get() {
        // Argument order matches the ExperimentsRequest constructor: dispatchers, HTTP use case,
        // reporter, transformer, request factory. A new request is built on every call.
        return new ExperimentsRequest(this.coroutineDispatchers.get(), this.okHttpRequestUseCase.get(), this.analytics.get(), this.responseTransformer.get(), this.requestFactory.get());
    }
}
