/*
 * Produces a new UserInfoRequest.ResponseParser per get() from providers of the base-URL factory
 * and the common backend query. UserInfoRequestFactory takes this parser type.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginRequestFactory implements Factory<UserInfoRequest.ResponseParser> {
    public final Provider<BaseUrlRequestFactory> hostProvider;
    public final Provider<CommonBackendQuery> environmentProvider;

    public LoginRequestFactory(Provider<BaseUrlRequestFactory> hostProvider, Provider<CommonBackendQuery> environmentProvider) {
        this.hostProvider = hostProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public UserInfoRequest.ResponseParser get() {
        // Providers are resolved on each call, host first and environment second, as the
        // constructor expects.
        return new UserInfoRequest.ResponseParser(hostProvider.get(), environmentProvider.get());
    }
}
