/*
 * Builds a PhoneRequest.Endpoint from a base-URL request factory and the common backend query. It
 * pulls one value from each provider on every get() call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionRequestFactory2 implements Factory {
    public final Provider<BaseUrlRequestFactory> clientApi;
    public final Provider<CommonBackendQuery> clientConfig;

    public SessionRequestFactory2(Provider<BaseUrlRequestFactory> clientApi, Provider<CommonBackendQuery> clientConfig) {
        this.clientApi = clientApi;
        this.clientConfig = clientConfig;
    }

    @Override
    public final Object get() {
        BaseUrlRequestFactory baseUrlRequestFactory = clientApi.get();
        CommonBackendQuery commonBackendQuery = clientConfig.get();
        // A fresh Endpoint is made per call, and PhoneRequestFactory takes this type as its
        // requestData.
        return new PhoneRequest.Endpoint(baseUrlRequestFactory, commonBackendQuery);
    }
}
