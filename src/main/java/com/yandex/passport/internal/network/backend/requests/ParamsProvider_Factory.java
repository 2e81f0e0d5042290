package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * Provides PushUnsubscribeRequest.RequestFactory from the base URL factory and the common query.
 */
public final class ParamsProvider_Factory implements rh.d_2 {
    public final th.a_2<BaseUrlRequestFactory> baseUrlRequestFactory;
    public final th.a_2<CommonBackendQuery> commonBackendQuery;

    public ParamsProvider_Factory(th.a_2<BaseUrlRequestFactory> provider, th.a_2<CommonBackendQuery> provider2) {
        this.baseUrlRequestFactory = provider;
        this.commonBackendQuery = provider2;
    }

    @Override
    public final Object get() {
        return new PushUnsubscribeRequest.RequestFactory(this.baseUrlRequestFactory.get(), this.commonBackendQuery.get());
    }
}
