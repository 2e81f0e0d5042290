/*
 * Assembles a GetChildrenInfoRequest from five providers: DispatcherProvider,
 * OkHttpRequestUseCase, AuthReporter, GetChildrenInfoRequest.RequestFactory and
 * MasterTokenTombstoneManager. The constructor stores them untouched. get() resolves each one and
 * passes the values by position to the GetChildrenInfoRequest constructor.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;

public final class GetChildrenInfoRequest_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineProvider;
    public final javax.inject.Provider<OkHttpRequestUseCase> networkClientProvider;
    public final javax.inject.Provider<AuthReporter> analyticsProvider;
    public final javax.inject.Provider<GetChildrenInfoRequest.RequestFactory> configProvider;
    public final javax.inject.Provider<MasterTokenTombstoneManager> backendProvider;

    /**
     * The request factory here may come from any provider of
     * GetChildrenInfoRequest.RequestFactory, not from one concrete factory class.
     */
    public GetChildrenInfoRequest_Factory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<OkHttpRequestUseCase> provider2, javax.inject.Provider<AuthReporter> provider3, javax.inject.Provider<GetChildrenInfoRequest.RequestFactory> provider4, javax.inject.Provider<MasterTokenTombstoneManager> provider5) {
        this.coroutineProvider = provider;
        this.networkClientProvider = provider2;
        this.analyticsProvider = provider3;
        this.configProvider = provider4;
        this.backendProvider = provider5;
    }

    @Override
    public final Object get() {
        // All five providers are asked again on each call, left to right. Whether the dependencies
        // are shared or fresh follows from the providers supplied.
        return new GetChildrenInfoRequest(this.coroutineProvider.get(), this.networkClientProvider.get(), this.analyticsProvider.get(), this.configProvider.get(), this.backendProvider.get());
    }
}
