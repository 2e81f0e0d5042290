/*
 * Produces a new GetUserInfoRequest.RequestFactory per get() from the base-URL factory and common
 * backend query providers. ProfileRequestFactory takes this type as its resultMapper provider.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileHostRequestFactory implements Factory<GetUserInfoRequest.RequestFactory> {
    public final Provider<BaseUrlRequestFactory> hostProvider;
    public final Provider<CommonBackendQuery> environmentProvider;

    public ProfileHostRequestFactory(Provider<BaseUrlRequestFactory> hostProvider, Provider<CommonBackendQuery> environmentProvider) {
        this.hostProvider = hostProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public GetUserInfoRequest.RequestFactory get() {
        // Both providers are read on every call, so each GetUserInfoRequest gets a fresh
        // RequestFactory.
        return new GetUserInfoRequest.RequestFactory(hostProvider.get(), environmentProvider.get());
    }
}
