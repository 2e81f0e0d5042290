/*
 * Dagger factory that assembles a SendAuthToTrackRequest. Besides the usual dispatchers, okhttp
 * use case, reporter and RequestFactory, it injects a MasterTokenTombstoneManager, which goes last
 * in the constructor call. get() reads all five providers and casts each one to its constructor
 * type.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SendAuthToTrackRequest on each get().
 */
public final class SendAuthToTrackRequestFactory implements Factory {
    public final Provider coroutineDispatchersProvider;
    public final Provider okHttpRequestUseCaseProvider;
    public final Provider backendReporterProvider;
    public final Provider requestFactoryProvider;
    /**
     * This provider is stored last, and its value is passed last, after the RequestFactory. Keep
     * both orders in line with the request constructor.
     */
    public final Provider masterTokenTombstoneManagerProvider;

    public SendAuthToTrackRequestFactory(Provider coroutineDispatchersProvider, Provider okHttpRequestUseCaseProvider, Provider backendReporterProvider, Provider requestFactoryProvider, Provider masterTokenTombstoneManagerProvider) {
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
        this.backendReporterProvider = backendReporterProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.masterTokenTombstoneManagerProvider = masterTokenTombstoneManagerProvider;
    }

    @Override
    public final Object get() {
        // Each call yields a new request. A provider bound to another type throws a
        // ClassCastException at its cast.
        return new SendAuthToTrackRequest((DispatcherProvider) coroutineDispatchersProvider.get(), (OkHttpRequestUseCase) okHttpRequestUseCaseProvider.get(), (AuthReporter) backendReporterProvider.get(), (SendAuthToTrackRequest.RequestFactory) requestFactoryProvider.get(), (MasterTokenTombstoneManager) masterTokenTombstoneManagerProvider.get());
    }
}
