/*
 * Creates a GetCodeByMasterTokenRequest.RequestFactory from a base-URL request factory and the
 * common backend query. Both providers are resolved on each get() call, and a new object is
 * returned every time.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CookieRequestFactory implements Factory {
    public final Provider<BaseUrlRequestFactory> clientApi;
    public final Provider<CommonBackendQuery> clientConfig;

    public CookieRequestFactory(Provider<BaseUrlRequestFactory> clientApi, Provider<CommonBackendQuery> clientConfig) {
        this.clientApi = clientApi;
        this.clientConfig = clientConfig;
    }

    @Override
    public final Object get() {
        BaseUrlRequestFactory baseUrlRequestFactory = clientApi.get();
        CommonBackendQuery commonBackendQuery = clientConfig.get();
        // LinkRequestFactory takes this same type through its requestData provider.
        return new GetCodeByMasterTokenRequest.RequestFactory(baseUrlRequestFactory, commonBackendQuery);
    }
}
