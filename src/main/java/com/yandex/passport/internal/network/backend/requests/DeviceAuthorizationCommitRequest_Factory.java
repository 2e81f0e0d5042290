/*
 * Creates a DeviceAuthorizationCommitRequest from a DispatcherProvider, an OkHttpRequestUseCase,
 * an AuthReporter and a DeviceAuthorizationCommitRequest.RequestFactory. All four arrive as
 * providers and the constructor stores them. get() resolves each one on every call and passes the
 * values on in that order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

public final class DeviceAuthorizationCommitRequest_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<DeviceAuthorizationCommitRequest.RequestFactory> configProvider;

    /**
     * Storing providers rather than values defers creating the dependencies until get() is called.
     */
    public DeviceAuthorizationCommitRequest_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, javax.inject.Provider<DeviceAuthorizationCommitRequest.RequestFactory> provider4) {
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.configProvider = provider4;
    }

    @Override
    public final Object get() {
        // Every call builds a new request object from freshly resolved dependencies.
        return new DeviceAuthorizationCommitRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.configProvider.get());
    }
}
