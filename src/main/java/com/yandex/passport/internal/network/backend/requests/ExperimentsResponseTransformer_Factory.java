package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;

/**
 * This provider builds ExperimentsRequest. The transformer comes from a fixed holder instance, not
 * from a constructor argument.
 */
public final class ExperimentsResponseTransformer_Factory implements rh.d_2 {
    public final th.a_2<DispatcherProvider> coroutineDispatchers;
    public final th.a_2<OkHttpRequestUseCase> okHttpRequestUseCase;
    public final th.a_2<AuthReporter> analytics;
    public final th.a_2<ExperimentsRequest.ExperimentsResponseTransformer> responseTransformer;
    public final th.a_2<ExperimentsRequest.ExperimentsRequestFactory> requestFactory;

    /**
     * Takes only four providers. provider4 supplies the request factory, and the transformer slot
     * is filled from ExperimentsTransformerFactory.Holder.
     */
    public ExperimentsResponseTransformer_Factory(th.a_2 provider, th.a_2 provider2, th.a_2 provider3, th.a_2 provider4) {
        this.coroutineDispatchers = provider;
        this.okHttpRequestUseCase = provider2;
        this.analytics = provider3;
        this.responseTransformer = ExperimentsTransformerFactory.Holder.INSTANCE;
        this.requestFactory = provider4;
    }

    @Override
    public final Object get() {
        return new ExperimentsRequest(this.coroutineDispatchers.get(), this.okHttpRequestUseCase.get(), this.analytics.get(), this.responseTransformer.get(), this.requestFactory.get());
    }
}
