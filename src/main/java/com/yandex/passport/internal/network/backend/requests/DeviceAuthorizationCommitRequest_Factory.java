package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

/**
 * Builds DeviceAuthorizationCommitRequest. It has no options, parser or tombstone dependency.
 */
public final class DeviceAuthorizationCommitRequest_Factory implements di.Factory {
    public final inject.Provider<DispatcherProvider> coroutineProvider;
    public final inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final inject.Provider<AuthReporter> analyticsProvider;
    public final inject.Provider<DeviceAuthorizationCommitRequest.RequestFactory> configProvider;

    public DeviceAuthorizationCommitRequest_Factory(inject.Provider<DispatcherProvider> provider, inject.Provider<OkHttpRequestUseCase> provider2, inject.Provider<AuthReporter> provider3, inject.Provider<DeviceAuthorizationCommitRequest.RequestFactory> provider4) {
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.configProvider = provider4;
    }

    @Override
    public final Object get() {
        // Argument order: dispatcher, client, reporter, request factory. A new request is made per
        // call.
        return new DeviceAuthorizationCommitRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.configProvider.get());
    }
}
