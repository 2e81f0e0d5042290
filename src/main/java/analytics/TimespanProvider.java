/*
 * Computes, on each call, the time passed since a fixed reading of the shared clock and returns it
 * in a new EventParams whose only entry is timespan. Example: a start of 1000 and a clock reading
 * of 1250 give a timespan of 250.
 */
package analytics;

import app.async.EventValue;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

public final class TimespanProvider extends Lambda<EventParams> implements Function0<EventParams> {
    public final long $startTime;

    public TimespanProvider(long startTime) {
        super(0);
        this.$startTime = startTime;
    }

    @Override // hi.Function0
    public final EventParams invoke() {
        long timespan = Analytics.clock.now() - this.$startTime;
        EventParams eventParams = new EventParams(new LinkedHashMap<String, EventValue>());
        eventParams.putTimestamp(timespan, "timespan");
        return eventParams;
    }
}
