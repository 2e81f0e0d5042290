/*
 * Dagger factory that builds a MagicLinkStatusRequest.RequestFactory from two typed providers.
 * get() reads clientApi for the base-URL factory and clientConfig for the common query, and passes
 * them on in that order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a MagicLinkStatusRequest.RequestFactory; CoroutineRequestFactory takes this factory for its
 * endpoint.
 */
public final class MagicLinkStatusRequest_RequestFactory_Factory implements Factory {
    /**
     * These providers are typed, unlike the raw ones in the sibling factories, so get() needs no
     * casts.
     */
    public final Provider<BaseUrlRequestFactory> clientApi;
    public final Provider<CommonBackendQuery> clientConfig;

    public MagicLinkStatusRequest_RequestFactory_Factory(Provider<BaseUrlRequestFactory> clientApi, Provider<CommonBackendQuery> clientConfig) {
        this.clientApi = clientApi;
        this.clientConfig = clientConfig;
    }

    @Override
    public final Object get() {
        // Fetched on every call, so each get() returns a new Endpoint.
        BaseUrlRequestFactory baseUrlRequestFactory = clientApi.get();
        CommonBackendQuery commonBackendQuery = clientConfig.get();
        // The argument order follows the constructor, with the base-URL factory first.
        return new MagicLinkStatusRequest.RequestFactory(baseUrlRequestFactory, commonBackendQuery);
    }
}
