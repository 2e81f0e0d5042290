package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;

/**
 * Provides ExperimentsRequest.ExperimentsRequestFactory. ExperimentsRequestFactory rejects null
 * for any of the three dependencies.
 */
public final class RequestFactory_Factory implements rh.d_2 {
    public final th.a_2<BaseUrlRequestFactory> requestCreator;
    public final th.a_2<AnalyticsHelper> analyticsHelper;
    public final th.a_2<ClientCredentials> applicationDetailsProvider;

    public RequestFactory_Factory(th.a_2<BaseUrlRequestFactory> provider, th.a_2<AnalyticsHelper> provider2,
            th.a_2<ClientCredentials> provider3) {
        this.requestCreator = provider;
        this.analyticsHelper = provider2;
        this.applicationDetailsProvider = provider3;
    }

    @Override
    public final Object get() {
        return new ExperimentsRequest.ExperimentsRequestFactory(this.requestCreator.get(), this.analyticsHelper.get(), this.applicationDetailsProvider.get());
    }
}
