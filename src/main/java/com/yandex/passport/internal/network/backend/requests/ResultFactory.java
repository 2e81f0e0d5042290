package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * Provides CredentialsBackendRequest.RequestFactory, which needs credentials in addition to the
 * base URL and common query.
 */
public final class ResultFactory implements rh.d_2 {
    public final th.a_2<BaseUrlRequestFactory> baseUrlRequestFactory;
    public final th.a_2<CommonBackendQuery> commonBackendQuery;
    public final th.a_2<Credentials> credentials;

    public ResultFactory(th.a_2<BaseUrlRequestFactory> provider, th.a_2<CommonBackendQuery> provider2, th.a_2<Credentials> provider3) {
        this.baseUrlRequestFactory = provider;
        this.commonBackendQuery = provider2;
        this.credentials = provider3;
    }

    @Override
    public final Object get() {
        return new CredentialsBackendRequest.RequestFactory(this.baseUrlRequestFactory.get(), this.commonBackendQuery.get(), this.credentials.get());
    }
}
