/*
 * Forwards a social-browser event and its parameter pairs to the analytics tracker as one ordered
 * map.
 */
package com.yandex.passport.internal.analytics;

import java.util.Arrays;

import kotlin.Pair;

/**
 * Sends the events of a social login that runs in the browser, with their key/value parameters.
 */
public final class SocialBrowserReporter {
    public final AnalyticsTracker tracker;

    public SocialBrowserReporter(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public final void report(AnalyticsEvent.SocialBrowserEvent event, Pair... pairs) {
        // The varargs array is copied and turned into a LinkedHashMap in argument order. A
        // repeated key keeps its last value, and passing no pairs gives an empty map.
        this.tracker.trackEvent(event, kotlin.collections.MapsKt.linkedMapOf(Arrays.copyOf(pairs, pairs.length)));
    }
}
