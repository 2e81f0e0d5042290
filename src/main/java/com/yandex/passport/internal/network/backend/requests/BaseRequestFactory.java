/*
 * Assembles an ItemClickListener from four injected parts: a coroutine dispatcher source, an
 * OkHttp request use case, an auth reporter and an ItemClickListener.Endpoint. The constructor
 * only stores the providers. get() resolves each provider once and hands the results to a new
 * ItemClickListener.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BaseRequestFactory implements Factory {
    public final Provider<DispatcherProvider> coroutines;
    public final Provider<OkHttpRequestUseCase> network;
    public final Provider<AuthReporter> analytics;
    /**
     * Supplies an Endpoint of the kind SimpleRequestFactory in this package builds from a base-URL
     * factory and the common backend query.
     */
    public final Provider<ItemClickListener.Endpoint> requestData;

    public BaseRequestFactory(Provider<DispatcherProvider> coroutines, Provider<OkHttpRequestUseCase> network,
            Provider<AuthReporter> analytics, Provider<ItemClickListener.Endpoint> requestData) {
        this.coroutines = coroutines;
        this.network = network;
        this.analytics = analytics;
        this.requestData = requestData;
    }

    @Override
    public final Object get() {
        DispatcherProvider dispatcherProvider = coroutines.get();
        OkHttpRequestUseCase okHttpRequestUseCase = network.get();
        AuthReporter authReporter = analytics.get();
        ItemClickListener.Endpoint endpoint = requestData.get();
        // The arguments keep the field order, and a fresh listener is created on every call.
        return new ItemClickListener(dispatcherProvider, okHttpRequestUseCase, authReporter, endpoint);
    }
}
