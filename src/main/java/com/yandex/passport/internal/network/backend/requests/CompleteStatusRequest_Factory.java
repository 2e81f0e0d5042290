/*
 * Assembles a CompleteStatusRequest from five dependencies: DispatcherProvider,
 * OkHttpRequestUseCase, AuthReporter, CompleteStatusRequest.RequestFactory and
 * MasterTokenTombstoneManager. The constructor only keeps the providers. get() resolves all of
 * them on each call and hands the values to the CompleteStatusRequest constructor in that order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;

public final class CompleteStatusRequest_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<CompleteStatusRequest.RequestFactory> configProvider;
    public final javax.inject.Provider<MasterTokenTombstoneManager> backendProvider;

    /**
     * The fourth parameter is typed as the concrete CompleteStatusRequest_RequestFactory_Factory,
     * not as a general provider. The request factory therefore always comes from that class, and
     * it ends up in configProvider.
     */
    public CompleteStatusRequest_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, CompleteStatusRequest_RequestFactory_Factory requestFactoryFactory, javax.inject.Provider<MasterTokenTombstoneManager> provider4) {
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.configProvider = requestFactoryFactory;
        this.backendProvider = provider4;
    }

    @Override
    public final Object get() {
        // Fresh values are pulled from all five providers on every call.
        return new CompleteStatusRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.configProvider.get(), this.backendProvider.get());
    }
}
