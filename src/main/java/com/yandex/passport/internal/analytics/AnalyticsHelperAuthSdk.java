package com.yandex.passport.internal.analytics;

/** Reports the events of an application's sign-in (auth SDK) screen. */
public final class AnalyticsHelperAuthSdk {
    public final AnalyticsTracker tracker;

    public AnalyticsHelperAuthSdk(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }
}
