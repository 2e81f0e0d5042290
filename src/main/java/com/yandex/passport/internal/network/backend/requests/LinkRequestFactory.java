/*
 * Produces a GetCodeByMasterTokenRequest by combining a coroutine dispatcher source, an OkHttp
 * request use case, an auth reporter and the request's RequestFactory. Construction only stores
 * the four providers. get() resolves them in declaration order and passes the values, in that same
 * order, to a new GetCodeByMasterTokenRequest.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkRequestFactory implements Factory {
    public final Provider<DispatcherProvider> coroutines;
    public final Provider<OkHttpRequestUseCase> network;
    public final Provider<AuthReporter> analytics;
    /**
     * Yields the type that CookieRequestFactory builds by pairing a base-URL factory with the
     * common backend query.
     */
    public final Provider<GetCodeByMasterTokenRequest.RequestFactory> requestData;

    public LinkRequestFactory(Provider<DispatcherProvider> coroutines, Provider<OkHttpRequestUseCase> network,
            Provider<AuthReporter> analytics, Provider<GetCodeByMasterTokenRequest.RequestFactory> requestData) {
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
        GetCodeByMasterTokenRequest.RequestFactory endpoint = requestData.get();
        return new GetCodeByMasterTokenRequest(dispatcherProvider, okHttpRequestUseCase, authReporter, endpoint);
    }
}
