/*
 * Assembles an SmsCodeVerificationRequest from a DispatcherProvider, an OkHttpRequestUseCase, an
 * AuthReporter, an SmsCodeVerificationRequest.ResultTransformer and an
 * SmsCodeVerificationRequest.RequestFactory. The transformer provider is fixed and the rest come
 * from the constructor. get() resolves all five on each call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class SmsCodeVerificationRequest_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<SmsCodeVerificationRequest.ResultTransformer> holderProvider;
    public final javax.inject.Provider<SmsCodeVerificationRequest.RequestFactory> requestProvider;

    /**
     * The last parameter is the concrete SmsCodeVerificationRequest_RequestFactory_Factory, so the
     * request factory always comes from that class.
     */
    public SmsCodeVerificationRequest_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, SmsCodeVerificationRequest_RequestFactory_Factory provider4) {
        // holderProvider is always the shared SmsCodeVerificationRequest_Options_Factory, which
        // creates a new ResultTransformer on each call.
        SmsCodeVerificationRequest_Options_Factory holder = SmsCodeVerificationRequest_Options_Factory.InstanceHolder.INSTANCE;
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.holderProvider = holder;
        this.requestProvider = provider4;
    }

    @Override
    public final Object get() {
        // The transformer goes fourth and the request factory fifth, matching the constructor
        // order of SmsCodeVerificationRequest.
        return new SmsCodeVerificationRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.holderProvider.get(), this.requestProvider.get());
    }
}
