/*
 * Dagger factory for GetDeviceCodeRequest.RequestFactory. It keeps three providers. On get(), it
 * reads each one once and passes the base-URL factory, the common query and the Credentials to the
 * RequestFactory constructor, in that order.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetDeviceCodeRequest.RequestFactory on each get().
 */
public final class GetDeviceCodeRequestBuilderFactory implements Factory {
    public final Provider requestCreatorProvider;
    public final Provider commonBackendQueryProvider;
    /**
     * Yields the Credentials value, the third constructor argument. Its field name differs from
     * the cast target, so its type is enforced only by the cast.
     */
    public final Provider masterCredentialsProvider;

    public GetDeviceCodeRequestBuilderFactory(Provider requestCreatorProvider, Provider commonBackendQueryProvider, Provider masterCredentialsProvider) {
        this.requestCreatorProvider = requestCreatorProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        return new GetDeviceCodeRequest.RequestFactory((BaseUrlRequestFactory) requestCreatorProvider.get(), (CommonBackendQuery) commonBackendQueryProvider.get(), (Credentials) masterCredentialsProvider.get());
    }
}
