/*
 * Supplies an UnlinkRequest.Endpoint made from a base-URL request factory and the common backend
 * query. Each get() call resolves both providers and builds a new Endpoint.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordRequestFactory implements Factory {
    public final Provider<BaseUrlRequestFactory> clientApi;
    public final Provider<CommonBackendQuery> clientConfig;

    public PasswordRequestFactory(Provider<BaseUrlRequestFactory> clientApi, Provider<CommonBackendQuery> clientConfig) {
        this.clientApi = clientApi;
        this.clientConfig = clientConfig;
    }

    @Override
    public final Object get() {
        BaseUrlRequestFactory baseUrlRequestFactory = clientApi.get();
        CommonBackendQuery commonBackendQuery = clientConfig.get();
        // UnlinkRequestFactory in this package takes this Endpoint type through its requestData
        // provider.
        return new UnlinkRequest.Endpoint(baseUrlRequestFactory, commonBackendQuery);
    }
}
