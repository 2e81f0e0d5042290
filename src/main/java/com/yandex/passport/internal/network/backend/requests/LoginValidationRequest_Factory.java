/*
 * Builds a LoginValidationRequest from a DispatcherProvider, an OkHttpRequestUseCase, an
 * AuthReporter, a LoginValidationRequest.ResultTransformer and a
 * LoginValidationRequest.RequestFactory. The transformer provider is fixed and the others are
 * passed in. get() resolves all five on each call, in field order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class LoginValidationRequest_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<LoginValidationRequest.ResultTransformer> holderProvider;
    public final javax.inject.Provider<LoginValidationRequest.RequestFactory> requestProvider;

    public LoginValidationRequest_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, javax.inject.Provider<LoginValidationRequest.RequestFactory> provider4) {
        // holderProvider is always the shared LoginValidationRequest_Options_Factory. Its get()
        // returns a new LoginValidationRequest.ResultTransformer, so each request built here gets
        // its own transformer.
        LoginValidationRequest_Options_Factory holder = LoginValidationRequest_Options_Factory.InstanceHolder.INSTANCE;
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.holderProvider = holder;
        this.requestProvider = provider4;
    }

    @Override
    public final Object get() {
        // The transformer goes fourth and the request factory fifth in the constructor call.
        return new LoginValidationRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.holderProvider.get(), this.requestProvider.get());
    }
}
