/*
 * Sends Status events to an AnalyticsTracker, with parameters given as ordered key-value pairs.
 */
package com.yandex.passport.internal.analytics;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class StatusReporter {
    public final AnalyticsTracker tracker;

    public StatusReporter(AnalyticsTracker tracker) {
        ii.l_2.f("tracker", tracker);
        this.tracker = tracker;
    }

    public final void report(AnalyticsEvent.Status event, kotlin.Pair... pairs) {
        // A repeated key keeps its later value; no pairs sends an empty map.
        LinkedHashMap map = kotlin.collections.MapsKt.linkedMapOf(Arrays.copyOf(pairs, pairs.length));
        this.tracker.trackEvent(event, map);
    }

    public final void reportStatus(String str) {
        // Sends one "status" parameter; a null str is passed through as the value.
        report(AnalyticsEvent.Status.STATUS, new kotlin.Pair<>("status", str));
    }
}
