/*
 * Builds a new ValidatePhoneNumberRequest on each get() from dispatchers, transport and analytics
 * providers plus two fixed sources: DefaultRequestFactory's shared instance for the
 * ResultTransformer and a HostRequestFactory for the RequestFactory. Each get() therefore also
 * creates a new ResultTransformer and a new RequestFactory through those factories' own get().
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidatePhoneNumberRequestFactory implements Factory<ValidatePhoneNumberRequest> {
    public final Provider<DispatcherProvider> coroutineDispatchers;
    public final Provider<AuthReporter> analytics;
    public final Provider<ValidatePhoneNumberRequest.ResultTransformer> subFactory;
    public final Provider<ValidatePhoneNumberRequest.RequestFactory> options;
    public final Provider<OkHttpRequestUseCase> networkTransport;

    /**
     * options is typed as HostRequestFactory rather than a general provider, so only that factory
     * can supply the request factory here.
     */
    public ValidatePhoneNumberRequestFactory(Provider<DispatcherProvider> coroutineDispatchers, Provider<OkHttpRequestUseCase> networkTransport, Provider<AuthReporter> analytics, HostRequestFactory options) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.networkTransport = networkTransport;
        this.analytics = analytics;
        this.subFactory = DefaultRequestFactory.Holder.INSTANCE;
        this.options = options;
    }

    @Override
    public ValidatePhoneNumberRequest get() {
        return new ValidatePhoneNumberRequest(coroutineDispatchers.get(), networkTransport.get(), analytics.get(), subFactory.get(), options.get());
    }
}
