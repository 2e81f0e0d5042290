/*
 * Builds an AccountRequest.Endpoint for dependency injection. The constructor stores two
 * providers, and each get() call pulls one value from each and passes them to a new Endpoint.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountRequestFactory2 implements Factory {
    public final Provider<BaseUrlRequestFactory> clientApi;
    public final Provider<CommonBackendQuery> clientConfig;

    /**
     * There are no null checks here, so a null provider fails with NullPointerException only once
     * get() runs.
     */
    public AccountRequestFactory2(Provider<BaseUrlRequestFactory> clientApi, Provider<CommonBackendQuery> clientConfig) {
        this.clientApi = clientApi;
        this.clientConfig = clientConfig;
    }

    @Override
    public final Object get() {
        BaseUrlRequestFactory baseUrlRequestFactory = clientApi.get();
        CommonBackendQuery commonBackendQuery = clientConfig.get();
        // Each call returns a new Endpoint, and the raw Object return type leaves the cast to the
        // caller.
        return new AccountRequest.Endpoint(baseUrlRequestFactory, commonBackendQuery);
    }
}
