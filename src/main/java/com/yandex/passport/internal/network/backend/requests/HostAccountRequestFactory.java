/*
 * Produces a new AccountRequest.ResponseParser per get() from the base-URL factory and common
 * backend query providers. This is the parser type AccountRequestFactory injects.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HostAccountRequestFactory implements Factory<AccountRequest.ResponseParser> {
    public final Provider<BaseUrlRequestFactory> hostProvider;
    public final Provider<CommonBackendQuery> environmentProvider;

    public HostAccountRequestFactory(Provider<BaseUrlRequestFactory> hostProvider, Provider<CommonBackendQuery> environmentProvider) {
        this.hostProvider = hostProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public AccountRequest.ResponseParser get() {
        // The parser takes the same two inputs as the request builders in this package, and both
        // are resolved anew on each call.
        return new AccountRequest.ResponseParser(hostProvider.get(), environmentProvider.get());
    }
}
