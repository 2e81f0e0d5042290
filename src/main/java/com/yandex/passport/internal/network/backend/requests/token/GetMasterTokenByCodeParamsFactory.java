/*
 * Supplies GetMasterTokenByCodeRequest's request builder from the base-URL request factory and the
 * common backend query, without the client credentials that the device-code and track builders
 * take.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetMasterTokenByCodeRequest.RequestFactory on each get().
 */
public final class GetMasterTokenByCodeParamsFactory implements Factory {
    public final Provider requestCreatorProvider;
    public final Provider commonBackendQueryProvider;

    public GetMasterTokenByCodeParamsFactory(Provider requestCreatorProvider, Provider commonBackendQueryProvider) {
        this.requestCreatorProvider = requestCreatorProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on every get() and their raw results cast, so a mismatched
        // binding throws ClassCastException here.
        return new GetMasterTokenByCodeRequest.RequestFactory((BaseUrlRequestFactory) requestCreatorProvider.get(), (CommonBackendQuery) commonBackendQueryProvider.get());
    }
}
