/*
 * Creates MailRequest instances for injection from a coroutine dispatcher source, an OkHttp
 * request use case, an auth reporter and a MailRequest.Endpoint. The constructor keeps the four
 * providers untouched. Each get() call resolves them in field order and builds a fresh
 * MailRequest.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MailRequestFactory implements Factory {
    public final Provider<DispatcherProvider> coroutines;
    public final Provider<OkHttpRequestUseCase> network;
    public final Provider<AuthReporter> analytics;
    /**
     * Its Endpoint type is what PassportRequestFactory constructs from a base-URL factory and the
     * common backend query.
     */
    public final Provider<MailRequest.Endpoint> requestData;

    public MailRequestFactory(Provider<DispatcherProvider> coroutines, Provider<OkHttpRequestUseCase> network,
            Provider<AuthReporter> analytics, Provider<MailRequest.Endpoint> requestData) {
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
        MailRequest.Endpoint endpoint = requestData.get();
        return new MailRequest(dispatcherProvider, okHttpRequestUseCase, authReporter, endpoint);
    }
}
