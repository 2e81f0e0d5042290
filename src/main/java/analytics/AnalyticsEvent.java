/*
 * Builds named analytics events over a map of typed values and sends them to the shared reporter.
 * Events made by the factory carry an id from the shared generator. sendAsync sends the event at
 * once and, when the promise settles, sends a _success or _failure follow-up that links back by
 * that id.
 */
package analytics;

import app.async.ErrorEventValue;
import app.async.EventValue;
import app.async.LongEventValue;
import app.async.Promise;
import app.async.TimeUtils;

import ii.Intrinsics;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;


public final class AnalyticsEvent {
    public final String name;
    public final LinkedHashMap params;

    static {
        new AnalyticsEventFactory();
    }

    public static final class AnalyticsEventFactory {
        /**
         * Builds the fallback event used when a follow-up cannot read the original id; it skips
         * create, so it carries no eventus_id of its own and stores the given name under event.
         */
        public static AnalyticsEvent errorEvent(String event) {
            Intrinsics.f("event", event);
            EventParams eventParams = new EventParams(new LinkedHashMap<String, EventValue>());
            eventParams.putString("event_type", "other");
            eventParams.putString("event_source", "error");
            eventParams.params.put("error", new ErrorEventValue(true));
            eventParams.putString("reason", "Origin eventus id was not found");
            eventParams.putString("event", event);
            return new AnalyticsEvent("ERROR", eventParams);
        }

        public static AnalyticsEvent create(String name, EventParams eventParams) {
            Intrinsics.f("name", name);
            // Advances the shared counter so every event gets a distinct id.
            EventIdGenerator idGenerator = Analytics.idGenerator;
            long lastId = idGenerator.lastId;
            idGenerator.lastId = TimeUtils.toLong(1) + lastId;
            // The stored id is the current clock reading plus the counter after it has been
            // advanced.
            eventParams.putTimestamp(idGenerator.clock.now() + idGenerator.lastId, "eventus_id");
            eventParams.putString("event_name", name);
            return new AnalyticsEvent(name, eventParams);
        }
    }

    /**
     * Writes event_name into the caller's params and keeps that same map rather than a copy, so
     * later puts on that EventParams change this event too.
     */
    public AnalyticsEvent(String name, EventParams eventParams) {
        this.name = name;
        Intrinsics.f("name", name);
        eventParams.putString("event_name", name);
        this.params = eventParams.params;
    }

    public final Long getEventusId() {
        EventValue eventValue = (EventValue) this.params.get("eventus_id");
        if (eventValue == null) {
            return null;
        }
        // Only a value of kind 1 is read, and it is read as a LongEventValue; any other kind or a
        // missing key gives null, which the follow-up handlers turn into an error event.
        if (eventValue.kind != 1) {
            return null;
        }
        return Long.valueOf(((LongEventValue) eventValue).number);
    }

    public final void send() {
        EventReporter reporter = Analytics.logger;
        Intrinsics.f("reporter", reporter);
        Analytics.dispatcher.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Function2 entryAction = new PutSerializableEntry(linkedHashMap);
        // Each entry is converted by PutSerializableEntry; entries it cannot convert are left out
        // of the payload.
        this.params.forEach((k, v) -> entryAction.invoke(v, k));
        // Added after the params, so these two keys replace any param with the same name.
        linkedHashMap.put("timestamp", Long.valueOf(Analytics.clock.now()));
        linkedHashMap.put("version", 1);
        String str = this.name;
        Intrinsics.f("eventName", str);
        reporter.report(new EventPayload(Intrinsics.stringPlus("EVENTUS_", str), linkedHashMap));
    }

    public final void report() {
        send();
    }

    public final void sendAsync(Promise promise) {
        Intrinsics.f("promise", promise);
        // The start time is taken before send, so the follow-up timespan also covers the sending
        // itself.
        long startTime = Analytics.clock.now();
        TimespanProvider timespanProvider = new TimespanProvider(startTime);
        send();
        promise.then(new SuccessEventHandler(this, timespanProvider)).onError(new FailureEventHandler(this, timespanProvider));
    }
}
