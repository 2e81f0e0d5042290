/*
 * Assembles an UnlinkRequest from a coroutine dispatcher source, an OkHttp request use case, an
 * auth reporter and an UnlinkRequest.Endpoint. The constructor only records the four providers.
 * get() resolves them in declaration order and passes the results, in that same order, to a new
 * UnlinkRequest on every call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnlinkRequestFactory implements Factory {
    public final Provider<DispatcherProvider> coroutines;
    public final Provider<OkHttpRequestUseCase> network;
    public final Provider<AuthReporter> analytics;
    /**
     * Holds the Endpoint type that PasswordRequestFactory in this package produces.
     */
    public final Provider<UnlinkRequest.Endpoint> requestData;

    public UnlinkRequestFactory(Provider<DispatcherProvider> coroutines, Provider<OkHttpRequestUseCase> network,
            Provider<AuthReporter> analytics, Provider<UnlinkRequest.Endpoint> requestData) {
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
        UnlinkRequest.Endpoint endpoint = requestData.get();
        return new UnlinkRequest(dispatcherProvider, okHttpRequestUseCase, authReporter, endpoint);
    }
}
