/*
 * Builds a Login3.Endpoint from three injected values: a base-URL request factory, the common
 * backend query and the client Credentials. get() resolves the providers in that order and returns
 * a new Endpoint on each call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CredentialsRequestFactory implements Factory {
    public final Provider<BaseUrlRequestFactory> clientApi;
    public final Provider<CommonBackendQuery> clientConfig;
    public final Provider<Credentials> credentials;

    public CredentialsRequestFactory(Provider<BaseUrlRequestFactory> clientApi, Provider<CommonBackendQuery> clientConfig,
            Provider<Credentials> credentials) {
        this.clientApi = clientApi;
        this.clientConfig = clientConfig;
        this.credentials = credentials;
    }

    @Override
    public final Object get() {
        BaseUrlRequestFactory baseUrlRequestFactory = clientApi.get();
        CommonBackendQuery commonBackendQuery = clientConfig.get();
        // The local variable shadows the field of the same name, so the provider has to be reached
        // through this.credentials.
        com.yandex.passport.internal.credentials.Credentials credentials = this.credentials.get();
        return new Login3.Endpoint(baseUrlRequestFactory, commonBackendQuery, credentials);
    }
}
