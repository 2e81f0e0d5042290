/*
 * Supplies UpdateAvatarRequest.RequestFactory instances to Dagger. Each get call builds one from a
 * BaseUrlRequestFactory and a CommonBackendQuery read from the two stored providers.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

public final class ParamsFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BaseUrlRequestFactory> baseUrlRequestFactory;
    public final javax.inject.Provider<CommonBackendQuery> commonBackendQuery;

    public ParamsFactory(javax.inject.Provider<BaseUrlRequestFactory> provider, javax.inject.Provider<CommonBackendQuery> provider2) {
        this.baseUrlRequestFactory = provider;
        this.commonBackendQuery = provider2;
    }

    @Override
    public final Object get() {
        // A new factory is created on each call, and nothing is cached here.
        return new UpdateAvatarRequest.RequestFactory(this.baseUrlRequestFactory.get(), this.commonBackendQuery.get());
    }
}
