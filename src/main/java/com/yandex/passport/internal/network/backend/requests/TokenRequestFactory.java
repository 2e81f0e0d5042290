/*
 * Produces a new GetChallengeRequest.RequestFactory per get() from the base-URL factory and common
 * backend query providers. SessionRequestFactory takes this type as its requestBuilder provider.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenRequestFactory implements Factory<GetChallengeRequest.RequestFactory> {
    public final Provider<BaseUrlRequestFactory> hostProvider;
    public final Provider<CommonBackendQuery> environmentProvider;

    public TokenRequestFactory(Provider<BaseUrlRequestFactory> hostProvider, Provider<CommonBackendQuery> environmentProvider) {
        this.hostProvider = hostProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public GetChallengeRequest.RequestFactory get() {
        // Both providers are queried anew on each call, host before environment; nothing is kept
        // between calls.
        return new GetChallengeRequest.RequestFactory(hostProvider.get(), environmentProvider.get());
    }
}
