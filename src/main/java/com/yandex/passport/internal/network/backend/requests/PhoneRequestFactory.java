/*
 * Constructs a PhoneRequest from four injected pieces: a coroutine dispatcher source, an OkHttp
 * request use case, an auth reporter and a PhoneRequest.Endpoint. The providers are stored at
 * construction and read only in get(). That method resolves them in field order and returns a new
 * PhoneRequest each time.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhoneRequestFactory implements Factory {
    public final Provider<DispatcherProvider> coroutines;
    public final Provider<OkHttpRequestUseCase> network;
    public final Provider<AuthReporter> analytics;
    /**
     * SessionRequestFactory2 in this package builds this Endpoint type.
     */
    public final Provider<PhoneRequest.Endpoint> requestData;

    public PhoneRequestFactory(Provider<DispatcherProvider> coroutines, Provider<OkHttpRequestUseCase> network,
            Provider<AuthReporter> analytics, Provider<PhoneRequest.Endpoint> requestData) {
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
        PhoneRequest.Endpoint endpoint = requestData.get();
        return new PhoneRequest(dispatcherProvider, okHttpRequestUseCase, authReporter, endpoint);
    }
}
