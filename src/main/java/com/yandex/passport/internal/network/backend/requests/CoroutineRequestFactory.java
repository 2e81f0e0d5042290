/*
 * Wires a MagicLinkStatusRequest from five parts: a dispatcher provider, an OkHttp use case, an
 * auth reporter, a result transformer and a request factory. This constructor takes only four
 * arguments and fills the result-transformer provider itself. Each get() call resolves all five
 * providers in field order and constructs a new MagicLinkStatusRequest.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoroutineRequestFactory implements Factory {
    public final Provider<DispatcherProvider> coroutines;
    public final Provider<OkHttpRequestUseCase> network;
    public final Provider<AuthReporter> analytics;
    public final Provider<MagicLinkStatusRequest.ResultTransformer> requestData;
    public final Provider<MagicLinkStatusRequest.RequestFactory> sharedState;

    /**
     * Only the endpoint factory is passed in; the Holder source is always the shared
     * MagicLinkStatusRequest_ResultTransformer_Factory instance; each request gets a fresh Holder.
     */
    public CoroutineRequestFactory(Provider coroutines, Provider network, Provider analytics, MagicLinkStatusRequest_RequestFactory_Factory sharedState) {
        // InstanceHolder is a nested class, so the Java runtime initializes its INSTANCE when this
        // line first touches it, and every later read sees the same object.
        MagicLinkStatusRequest_ResultTransformer_Factory resultTransformerFactory = MagicLinkStatusRequest_ResultTransformer_Factory.InstanceHolder.INSTANCE;
        // The first three parameters are raw Provider types, so their element types go unchecked
        // at compile time. A provider yielding the wrong type surfaces as a ClassCastException
        // inside get().
        this.coroutines = coroutines;
        this.network = network;
        this.analytics = analytics;
        requestData = resultTransformerFactory;
        this.sharedState = sharedState;
    }

    @Override
    public final Object get() {
        DispatcherProvider dispatcherProvider = coroutines.get();
        OkHttpRequestUseCase okHttpRequestUseCase = network.get();
        AuthReporter authReporter = analytics.get();
        MagicLinkStatusRequest.ResultTransformer holder = requestData.get();
        MagicLinkStatusRequest.RequestFactory endpoint = sharedState.get();
        // The holder and endpoint go in after the reporter, matching the MagicLinkStatusRequest
        // constructor's parameter order.
        return new MagicLinkStatusRequest(dispatcherProvider, okHttpRequestUseCase, authReporter, holder, endpoint);
    }
}
