package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * Provides UpdateAvatarRequest.RequestFactory, whatever the class name suggests.
 */
public final class ParamsFactory implements rh.d_2 {
    public final th.a_2<BaseUrlRequestFactory> baseUrlRequestFactory;
    public final th.a_2<CommonBackendQuery> commonBackendQuery;

    public ParamsFactory(th.a_2<BaseUrlRequestFactory> provider, th.a_2<CommonBackendQuery> provider2) {
        this.baseUrlRequestFactory = provider;
        this.commonBackendQuery = provider2;
    }

    @Override
    public final Object get() {
        return new UpdateAvatarRequest.RequestFactory(this.baseUrlRequestFactory.get(), this.commonBackendQuery.get());
    }
}
