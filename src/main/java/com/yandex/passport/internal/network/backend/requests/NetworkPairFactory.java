/*
 * Produces a ProfileRequest.RequestFactory on each get() call from a BaseUrlRequestFactory and a
 * CommonBackendQuery. Both are read from providers kept since construction.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

public final class NetworkPairFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BaseUrlRequestFactory> networkProvider;
    public final javax.inject.Provider<CommonBackendQuery> networkConfigProvider;

    public NetworkPairFactory(javax.inject.Provider<BaseUrlRequestFactory> provider, javax.inject.Provider<CommonBackendQuery> provider2) {
        this.networkProvider = provider;
        this.networkConfigProvider = provider2;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so two calls give two distinct RequestFactory objects.
        return new ProfileRequest.RequestFactory(this.networkProvider.get(), this.networkConfigProvider.get());
    }
}
