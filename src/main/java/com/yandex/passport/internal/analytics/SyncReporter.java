/*
 * Holds only the analytics tracker; AccountSynchronizer reaches through this field directly to
 * send its sync events.
 */
package com.yandex.passport.internal.analytics;

/**
 * The reporter that account synchronization is given for its sync.* events.
 */
public final class SyncReporter {
    public final AnalyticsTracker analyticsTracker;

    public SyncReporter(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }
}
