/*
 * Supplies the ExperimentsRequestFactory that builds experiment HTTP requests. Each get call reads
 * a base URL factory, an analytics helper and client credentials from three providers.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;

public final class RequestFactory_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<BaseUrlRequestFactory> requestCreator;
    public final javax.inject.Provider<AnalyticsHelper> analyticsHelper;
    public final javax.inject.Provider<ClientCredentials> applicationDetailsProvider;

    public RequestFactory_Factory(javax.inject.Provider<BaseUrlRequestFactory> provider, javax.inject.Provider<AnalyticsHelper> provider2,
            javax.inject.Provider<ClientCredentials> provider3) {
        this.requestCreator = provider;
        this.analyticsHelper = provider2;
        this.applicationDetailsProvider = provider3;
    }

    @Override
    public final Object get() {
        // Order matches the ExperimentsRequestFactory constructor: base URL factory, analytics
        // helper, then credentials. The credentials supply the key and secret used for the
        // analytics parameters.
        return new ExperimentsRequest.ExperimentsRequestFactory(this.requestCreator.get(), this.analyticsHelper.get(), this.applicationDetailsProvider.get());
    }
}
