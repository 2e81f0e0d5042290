/*
 * Holds the clock and the id counter that AnalyticsEventFactory.create advances for each event id.
 */
package analytics;

import app.async.TimeUtils;

public final class EventIdGenerator {
    public final Clock clock;
    public long lastId;

    public EventIdGenerator(SystemClock systemClock) {
        this.clock = systemClock;
        this.lastId = TimeUtils.toLong(0);
    }
}
