/*
 * Produces a new AuthorizeByPasswordRequest.RequestFactory per get() from the base-URL factory and
 * common backend query providers. PartitionRequestFactory takes this same type as its
 * responseParser provider.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckRequestFactory implements Factory<AuthorizeByPasswordRequest.RequestFactory> {
    public final Provider<BaseUrlRequestFactory> hostProvider;
    public final Provider<CommonBackendQuery> environmentProvider;

    public CheckRequestFactory(Provider<BaseUrlRequestFactory> hostProvider, Provider<CommonBackendQuery> environmentProvider) {
        this.hostProvider = hostProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public AuthorizeByPasswordRequest.RequestFactory get() {
        // The host provider goes first and the environment provider second, matching the
        // constructor's parameter order.
        return new AuthorizeByPasswordRequest.RequestFactory(hostProvider.get(), environmentProvider.get());
    }
}
