package bindings;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.EventIdGenerator;
import analytics.EventParams;
import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.TimeUtils;
import ii.l_2;
import java.util.Map;
import kotlinx.coroutines.e_2;
import tracking.EventTracker;

/**
 * Builds analytics events with a unique "eventus_id" and holds shared tracking state.
 */
public final class AnalyticsEvents {

    public static final e_2 mutex;
    public static final EventTracker eventTracker;

    public static final class EventFactory {

        /**
         * Copies the builder's values and adds "eventus_id" and "event_name" to every event.
         */
        public static AnalyticsEvent createEvent(String eventName, EventParamsBuilder params) {
            l_2.f("eventName", eventName);
            l_2.f("params", params);
            Map<String, EventValue> values = params.values;
            EventParams eventParams = new EventParams(values);
            EventIdGenerator idGenerator = Analytics.idGenerator;
            long counter = idGenerator.lastId;
            // The shared counter is bumped before use, so two events in the same clock tick still
            // get different ids.
            idGenerator.lastId = TimeUtils.toLong(1) + counter;
            // The id is the clock time plus the counter: a time of 1000 and a counter of 5 give
            // 1005.
            eventParams.putTimestamp(idGenerator.clock.now() + idGenerator.lastId, "eventus_id");
            eventParams.putString("event_name", eventName);
            return new AnalyticsEvent(eventName, eventParams);
        }

        public static AnalyticsEvent createSimpleEvent(String eventName) {
            return createEvent(eventName, new EventParamsBuilder(null));
        }
    }

    static {
        // The event tracker is created with 7 and kept next to the lock in static state for the
        // whole process.
        new EventFactory();
        eventTracker = new EventTracker(7);
        mutex = new e_2();
    }
}
