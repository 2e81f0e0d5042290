/*
 * Produces a GetClientTokenByMasterTokenRequest.ResultTransformer on each get() call, handing it
 * the AnalyticsTracker returned by the stored provider. Because it needs that input, this factory
 * has no shared singleton holder.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.analytics.AnalyticsTracker;

public final class GetClientTokenByMasterTokenRequest_ResultTransformer_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    public GetClientTokenByMasterTokenRequest_ResultTransformer_Factory(javax.inject.Provider<AnalyticsTracker> provider) {
        this.analyticsProvider = provider;
    }

    @Override
    public final Object get() {
        // The tracker is resolved when get() is called, not when the factory is built.
        return new GetClientTokenByMasterTokenRequest.ResultTransformer(this.analyticsProvider.get());
    }
}
