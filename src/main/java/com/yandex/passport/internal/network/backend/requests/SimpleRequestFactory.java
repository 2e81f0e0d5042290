/*
 * Creates an ItemClickListener.Endpoint by pairing a base-URL request factory with the common
 * backend query. Both providers are resolved each time get() runs.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SimpleRequestFactory implements Factory {
    public final Provider<BaseUrlRequestFactory> clientApi;
    public final Provider<CommonBackendQuery> clientConfig;

    public SimpleRequestFactory(Provider<BaseUrlRequestFactory> clientApi, Provider<CommonBackendQuery> clientConfig) {
        this.clientApi = clientApi;
        this.clientConfig = clientConfig;
    }

    @Override
    public final Object get() {
        BaseUrlRequestFactory baseUrlRequestFactory = clientApi.get();
        CommonBackendQuery commonBackendQuery = clientConfig.get();
        // This Endpoint type is the fourth argument BaseRequestFactory passes when it builds an
        // ItemClickListener.
        return new ItemClickListener.Endpoint(baseUrlRequestFactory, commonBackendQuery);
    }
}
