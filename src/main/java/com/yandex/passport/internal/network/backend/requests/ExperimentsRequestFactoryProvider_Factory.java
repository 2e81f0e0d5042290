package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

/**
 * Despite its name, this provider builds CredentialsBackendRequest.
 */
public final class ExperimentsRequestFactoryProvider_Factory implements rh.d_2 {
    public final th.a_2<DispatcherProvider> coroutineDispatchers;
    public final th.a_2<OkHttpRequestUseCase> okHttpRequestUseCase;
    public final th.a_2<AuthReporter> analytics;
    public final th.a_2<CredentialsBackendRequest.ResponseTransformer> responseTransformer;
    public final th.a_2<CredentialsBackendRequest.ResultTransformer> resultTransformer;
    public final th.a_2<CredentialsBackendRequest.RequestFactory> requestFactory;

    /**
     * Of the five providers, provider4 is the result transformer and provider5 is the request
     * factory. The response transformer is fixed to ParserRequestFactory.Holder.INSTANCE.
     */
    public ExperimentsRequestFactoryProvider_Factory(th.a_2 provider, th.a_2 provider2, th.a_2 provider3, th.a_2 provider4, th.a_2 provider5) {
        this.coroutineDispatchers = provider;
        this.okHttpRequestUseCase = provider2;
        this.analytics = provider3;
        this.responseTransformer = ParserRequestFactory.Holder.INSTANCE;
        this.resultTransformer = provider4;
        this.requestFactory = provider5;
    }

    @Override
    public final Object get() {
        return new CredentialsBackendRequest(this.coroutineDispatchers.get(), this.okHttpRequestUseCase.get(), this.analytics.get(), this.responseTransformer.get(), this.resultTransformer.get(), this.requestFactory.get());
    }
}
