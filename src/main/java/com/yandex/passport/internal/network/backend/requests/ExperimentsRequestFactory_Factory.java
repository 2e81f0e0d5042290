package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

/**
 * Despite its name, this provider builds UpdateAvatarRequest, not ExperimentsRequest.
 */
public final class ExperimentsRequestFactory_Factory implements rh.d_2 {
    public final th.a_2<DispatcherProvider> coroutineDispatchers;
    public final th.a_2<OkHttpRequestUseCase> okHttpRequestUseCase;
    public final th.a_2<AuthReporter> analytics;
    public final th.a_2<UpdateAvatarRequest.RequestFactory> requestFactory;

    public ExperimentsRequestFactory_Factory(th.a_2<DispatcherProvider> provider, th.a_2<OkHttpRequestUseCase> provider2,
            th.a_2<AuthReporter> provider3, th.a_2<UpdateAvatarRequest.RequestFactory> provider4) {
        this.coroutineDispatchers = provider;
        this.okHttpRequestUseCase = provider2;
        this.analytics = provider3;
        this.requestFactory = provider4;
    }

    @Override
    public final Object get() {
        // Each call to get() pulls every dependency from its provider and returns a new request.
        return new UpdateAvatarRequest(this.coroutineDispatchers.get(), this.okHttpRequestUseCase.get(), this.analytics.get(), this.requestFactory.get());
    }
}
