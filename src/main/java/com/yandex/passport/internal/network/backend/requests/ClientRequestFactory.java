/*
 * Produces a new AccountsRequest.RequestBuilder per get() from the base-URL factory and the common
 * backend query. This is the builder type that AccountsRequestFactory injects.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientRequestFactory implements Factory<AccountsRequest.RequestBuilder> {
    public final Provider<BaseUrlRequestFactory> hostProvider;
    public final Provider<CommonBackendQuery> environmentProvider;

    public ClientRequestFactory(Provider<BaseUrlRequestFactory> hostProvider, Provider<CommonBackendQuery> environmentProvider) {
        this.hostProvider = hostProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public AccountsRequest.RequestBuilder get() {
        // Both providers are resolved on every call, so each builder gets whatever instances they
        // return then; nothing is cached between calls.
        return new AccountsRequest.RequestBuilder(hostProvider.get(), environmentProvider.get());
    }
}
