/*
 * Supplies CredentialsBackendRequest.RequestFactory instances to Dagger from three providers: the
 * base URL factory, the common backend query and the Credentials. Each get call reads all three
 * and builds a new factory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

public final class ResultFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BaseUrlRequestFactory> baseUrlRequestFactory;
    public final javax.inject.Provider<CommonBackendQuery> commonBackendQuery;
    public final javax.inject.Provider<Credentials> credentials;

    public ResultFactory(javax.inject.Provider<BaseUrlRequestFactory> provider, javax.inject.Provider<CommonBackendQuery> provider2, javax.inject.Provider<Credentials> provider3) {
        this.baseUrlRequestFactory = provider;
        this.commonBackendQuery = provider2;
        this.credentials = provider3;
    }

    @Override
    public final Object get() {
        // Arguments go in provider field order, and a new factory is created on every call.
        return new CredentialsBackendRequest.RequestFactory(this.baseUrlRequestFactory.get(), this.commonBackendQuery.get(), this.credentials.get());
    }
}
