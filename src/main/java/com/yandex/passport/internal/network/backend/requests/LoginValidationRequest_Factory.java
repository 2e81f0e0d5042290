package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

/**
 * Builds LoginValidationRequest. Options come from the shared Options factory, not a parameter.
 */
public final class LoginValidationRequest_Factory implements di.Factory {
    public final inject.Provider<DispatcherProvider> coroutineProvider;
    public final inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final inject.Provider<AuthReporter> analyticsProvider;
    public final inject.Provider<LoginValidationRequest.Options> holderProvider;
    public final inject.Provider<LoginValidationRequest.RequestFactory> requestProvider;

    public LoginValidationRequest_Factory(inject.Provider<DispatcherProvider> provider, inject.Provider<OkHttpRequestUseCase> provider2, inject.Provider<AuthReporter> provider3, inject.Provider<LoginValidationRequest.RequestFactory> provider4) {
        // Options need no dependencies, so the singleton factory is used.
        LoginValidationRequest_Options_Factory holder = LoginValidationRequest_Options_Factory.InstanceHolder.INSTANCE;
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.holderProvider = holder;
        this.requestProvider = provider4;
    }

    @Override
    public final Object get() {
        // Argument order: dispatcher, client, reporter, options, request factory.
        return new LoginValidationRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.holderProvider.get(), this.requestProvider.get());
    }
}
