/*
 * Builds a GetClientTokenByMasterTokenRequest from six dependencies: DispatcherProvider,
 * OkHttpRequestUseCase, AuthReporter, ResponseParser, ResultTransformer and RequestFactory, the
 * last three nested in GetClientTokenByMasterTokenRequest. Five come from caller-supplied
 * providers, while the parser provider is fixed. get() resolves all six on each call and passes
 * them in field order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class GetClientTokenByMasterTokenRequest_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<GetClientTokenByMasterTokenRequest.ResponseParser> holderProvider;
    public final javax.inject.Provider<GetClientTokenByMasterTokenRequest.ResultTransformer> configProvider;
    public final javax.inject.Provider<GetClientTokenByMasterTokenRequest.RequestFactory> requestProvider;

    public GetClientTokenByMasterTokenRequest_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, javax.inject.Provider<GetClientTokenByMasterTokenRequest.ResultTransformer> provider4, javax.inject.Provider<GetClientTokenByMasterTokenRequest.RequestFactory> provider5) {
        // The parser cannot be injected. holderProvider is always the shared
        // GetClientTokenByMasterTokenRequest_ResponseParser_Factory instance, which returns a new
        // ResponseParser on each call.
        GetClientTokenByMasterTokenRequest_ResponseParser_Factory holder = GetClientTokenByMasterTokenRequest_ResponseParser_Factory.InstanceHolder.INSTANCE;
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.holderProvider = holder;
        this.configProvider = provider4;
        this.requestProvider = provider5;
    }

    @Override
    public final Object get() {
        // The parser goes fourth, then the result transformer and the request factory, matching
        // the constructor order of GetClientTokenByMasterTokenRequest.
        return new GetClientTokenByMasterTokenRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.holderProvider.get(), this.configProvider.get(), this.requestProvider.get());
    }
}
