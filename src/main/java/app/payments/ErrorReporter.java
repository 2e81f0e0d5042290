/*
 * Forwards error and info messages to the shared AnalyticsReporter as named events. Both logging
 * methods go through sendEvent, which builds a two-entry map of the message and a Clock timestamp.
 */
package app.payments;

import analytics.Clock;

import app.async.MessageLogger;

import ii.Intrinsics;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class ErrorReporter implements MessageLogger {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    public static void sendEvent(String eventName, String message) {
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("message", message);
        Long timestamp = Clock.instance.now();
        pairs[1] = new Pair<>("timestamp", timestamp);
        Map params = MapsKt.mapOf(pairs);
        AnalyticsReporter reporter = AnalyticsReporter.instance;
        // With no reporter instance set, the event is dropped silently.
        if (reporter != null) {
            reporter.reportEvent(eventName, params);
        }
    }

    @Override
    public final void logError(String message) {
        Intrinsics.f("message", message);
        sendEvent("generic_error", message);
    }

    @Override
    public final void logInfo(String message) {
        sendEvent("generic_info", message);
    }
}
