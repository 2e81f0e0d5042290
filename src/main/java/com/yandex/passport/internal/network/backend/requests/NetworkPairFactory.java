package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * Builds ProfileRequest.RequestFactory from a base URL request factory and the common backend
 * query.
 */
public final class NetworkPairFactory implements di.Factory {
    public final inject.Provider<BaseUrlRequestFactory> networkProvider;
    public final inject.Provider<CommonBackendQuery> networkConfigProvider;

    public NetworkPairFactory(inject.Provider<BaseUrlRequestFactory> provider, inject.Provider<CommonBackendQuery> provider2) {
        this.networkProvider = provider;
        this.networkConfigProvider = provider2;
    }

    @Override
    public final Object get() {
        // Each call resolves both providers and returns a new RequestFactory.
        return new ProfileRequest.RequestFactory(this.networkProvider.get(), this.networkConfigProvider.get());
    }
}
