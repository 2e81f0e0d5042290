/*
 * Supplies GetMasterTokenByTrackIdRequest's RequestFactory from the base-URL request factory, the
 * common backend query and the Credentials that the builder asks for a client pair per
 * environment.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetMasterTokenByTrackIdRequest.RequestFactory on each get().
 */
public final class GetMasterTokenByTrackIdParamsFactory implements Factory {
    public final Provider requestCreatorProvider;
    public final Provider commonBackendQueryProvider;
    public final Provider masterCredentialsProvider;

    public GetMasterTokenByTrackIdParamsFactory(Provider requestCreatorProvider, Provider commonBackendQueryProvider, Provider masterCredentialsProvider) {
        this.requestCreatorProvider = requestCreatorProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        // All three providers are read afresh on each get() and their raw results cast in
        // constructor order, so a binding of another type throws ClassCastException here.
        return new GetMasterTokenByTrackIdRequest.RequestFactory((BaseUrlRequestFactory) requestCreatorProvider.get(), (CommonBackendQuery) commonBackendQueryProvider.get(), (Credentials) masterCredentialsProvider.get());
    }
}
