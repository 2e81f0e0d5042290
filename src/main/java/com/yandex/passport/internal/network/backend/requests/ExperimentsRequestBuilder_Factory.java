package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

/**
 * Despite its name, this provider builds PushUnsubscribeRequest.
 */
public final class ExperimentsRequestBuilder_Factory implements rh.d_2 {
    public final th.a_2<DispatcherProvider> coroutineDispatchers;
    public final th.a_2<OkHttpRequestUseCase> okHttpRequestUseCase;
    public final th.a_2<AuthReporter> analytics;
    public final th.a_2<PushUnsubscribeRequest.RequestFactory> requestFactory;

    public ExperimentsRequestBuilder_Factory(th.a_2<DispatcherProvider> provider, th.a_2<OkHttpRequestUseCase> provider2,
            th.a_2<AuthReporter> provider3, th.a_2<PushUnsubscribeRequest.RequestFactory> provider4) {
        this.coroutineDispatchers = provider;
        this.okHttpRequestUseCase = provider2;
        this.analytics = provider3;
        this.requestFactory = provider4;
    }

    @Override
    public final Object get() {
        // Each call to get() returns a new request built from the current provider values.
        return new PushUnsubscribeRequest(this.coroutineDispatchers.get(), this.okHttpRequestUseCase.get(), this.analytics.get(), this.requestFactory.get());
    }
}
