/*
 * Dagger factory for GetCodeByCookieRequest.RequestFactory. It stores three providers. On get(),
 * it reads each one once and passes the base-URL factory, the common query and the Credentials
 * into the RequestFactory constructor, in that order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetCodeByCookieRequest.RequestFactory on each get().
 */
public final class GetCodeByCookieParamsFactory implements Factory {
    public final Provider requestCreatorProvider;
    public final Provider commonBackendQueryProvider;
    /**
     * Unlike the two-provider RequestFactory builders, this one also feeds a Credentials value
     * into the request factory.
     */
    public final Provider masterCredentialsProvider;

    public GetCodeByCookieParamsFactory(Provider requestCreatorProvider, Provider commonBackendQueryProvider, Provider masterCredentialsProvider) {
        this.requestCreatorProvider = requestCreatorProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new RequestFactory from fresh provider reads.
        return new GetCodeByCookieRequest.RequestFactory((BaseUrlRequestFactory) requestCreatorProvider.get(), (CommonBackendQuery) commonBackendQueryProvider.get(), (Credentials) masterCredentialsProvider.get());
    }
}
