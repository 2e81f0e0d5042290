/*
 * Supplies GetDeviceCodeRequest.ResultTransformer to the dependency graph, its one dependency
 * being an AnalyticsTracker.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetDeviceCodeRequest.ResultTransformer on each get().
 */
public final class DeviceCodeResultTransformerFactory implements Factory {
    public final Provider analyticsTrackerProvider;

    public DeviceCodeResultTransformerFactory(Provider analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public final Object get() {
        // The provider is asked on each call. If it yields anything but an AnalyticsTracker, the
        // cast throws ClassCastException.
        return new GetDeviceCodeRequest.ResultTransformer((AnalyticsTracker) analyticsTrackerProvider.get());
    }
}
