/*
 * Sends Generic events to an AnalyticsTracker, with parameters given as key-value pairs.
 */
package com.yandex.passport.internal.analytics;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class EventReporter {
    public final AnalyticsTracker tracker;

    public EventReporter(AnalyticsTracker tracker) {
        ii.l_2.f("tracker", tracker);
        this.tracker = tracker;
    }

    public final void report(AnalyticsEvent.Generic event, kotlin.Pair... pairs) {
        // The pairs go into a LinkedHashMap in argument order. A repeated key keeps its later
        // value, and no pairs gives an empty map.
        LinkedHashMap map = kotlin.collections.MapsKt.linkedMapOf(Arrays.copyOf(pairs, pairs.length));
        this.tracker.trackEvent(event, map);
    }
}
