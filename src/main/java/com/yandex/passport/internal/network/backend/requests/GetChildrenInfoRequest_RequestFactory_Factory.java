/*
 * Builds a GetChildrenInfoRequest.RequestFactory from a BaseUrlRequestFactory and a
 * CommonBackendQuery, pulled from their providers inside get(). The result fits the fourth
 * provider of GetChildrenInfoRequest_Factory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

public final class GetChildrenInfoRequest_RequestFactory_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<BaseUrlRequestFactory> networkProvider;
    public final javax.inject.Provider<CommonBackendQuery> networkConfigProvider;

    public GetChildrenInfoRequest_RequestFactory_Factory(javax.inject.Provider<BaseUrlRequestFactory> provider, javax.inject.Provider<CommonBackendQuery> provider2) {
        this.networkProvider = provider;
        this.networkConfigProvider = provider2;
    }

    @Override
    public final Object get() {
        // A fresh RequestFactory comes back from every call.
        return new GetChildrenInfoRequest.RequestFactory(this.networkProvider.get(), this.networkConfigProvider.get());
    }
}
