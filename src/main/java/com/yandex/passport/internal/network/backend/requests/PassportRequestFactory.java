/*
 * Builds a MailRequest.Endpoint from a base-URL request factory and the common backend query,
 * resolving both providers on every get() call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PassportRequestFactory implements Factory {
    public final Provider<BaseUrlRequestFactory> clientApi;
    public final Provider<CommonBackendQuery> clientConfig;

    public PassportRequestFactory(Provider<BaseUrlRequestFactory> clientApi, Provider<CommonBackendQuery> clientConfig) {
        this.clientApi = clientApi;
        this.clientConfig = clientConfig;
    }

    @Override
    public final Object get() {
        BaseUrlRequestFactory baseUrlRequestFactory = clientApi.get();
        CommonBackendQuery commonBackendQuery = clientConfig.get();
        // Each call returns a new Endpoint, and the Object return type leaves the cast to the
        // caller.
        return new MailRequest.Endpoint(baseUrlRequestFactory, commonBackendQuery);
    }
}
