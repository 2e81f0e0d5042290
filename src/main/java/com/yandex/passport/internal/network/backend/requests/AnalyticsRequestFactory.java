/*
 * Creates a fresh AnalyticsRequest.AnalyticsTransformer on every get(), wrapping the tracker that
 * the injected provider returns at that moment.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsRequestFactory implements Factory<AnalyticsRequest.AnalyticsTransformer> {
    public final Provider<AnalyticsTracker> analyticsTracker;

    public AnalyticsRequestFactory(Provider<AnalyticsTracker> analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public AnalyticsRequest.AnalyticsTransformer get() {
        // The tracker provider is queried on each call and nothing is cached here.
        return new AnalyticsRequest.AnalyticsTransformer(analyticsTracker.get());
    }
}
