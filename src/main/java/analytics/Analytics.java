/*
 * Holds the shared analytics objects: one clock, an id generator built on that same clock, a
 * dispatcher, and a reporter field that, unlike the rest, can be reassigned.
 */
package analytics;

import analytics.dispatch.EventDispatcher;

import reporting.DefaultEventReporter;

public final class Analytics {
    public static final SystemClock clock = new SystemClock();
    public static final EventIdGenerator idGenerator = new EventIdGenerator(Analytics.clock);
    public static EventReporter logger = new DefaultEventReporter();
    public static final EventDispatcher dispatcher = new EventDispatcher();
}
