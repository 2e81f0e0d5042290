/*
 * Reports track ids and other BaseAnalyticsEvent events to an AnalyticsTracker, building ordered
 * parameter maps from key-value pairs. reportTrackId sends TRACK_ID with a single "track_id"
 * parameter.
 */
package com.yandex.passport.internal.analytics;

import com.yandex.passport.api.ApiStrings;
import com.yandex.passport.internal.entities.TrackId;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class TrackIdReporter {
    public final AnalyticsTracker tracker;

    public TrackIdReporter(AnalyticsTracker tracker) {
        ii.l_2.f("tracker", tracker);
        this.tracker = tracker;
    }

    public final void report(AnalyticsEvent.BaseAnalyticsEvent event, kotlin.Pair... pairs) {
        // A repeated key keeps its later value; no pairs gives an empty map.
        LinkedHashMap map = kotlin.collections.MapsKt.linkedMapOf(Arrays.copyOf(pairs, pairs.length));
        this.tracker.trackEvent(event, map);
    }

    public final void reportTrackId(TrackId trackId) {
        report(AnalyticsEvent.TrackInfo.TRACK_ID, new kotlin.Pair<>("track_id", getTrackIdString(trackId)));
    }

    /**
     * Converts trackId.value with ApiStrings.asString and substitutes the text "null" when that
     * yields null, so the parameter value is never null. A null trackId throws
     * NullPointerException.
     */
    public static String getTrackIdString(TrackId trackId) {
        String value = ApiStrings.asString(trackId.value);
        return value == null ? "null" : value;
    }
}
