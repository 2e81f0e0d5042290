/*
 * Builds analytics events for the payment flow. Each helper fills an EventParamsBuilder with its
 * own keys and hands it to createEvent, which wraps the values in EventParams, stamps an id and
 * the event name, and returns the AnalyticsEvent. The id comes from the shared
 * Analytics.idGenerator, whose lastId counter is advanced on every call, so all events draw from
 * one sequence. The static block creates the factory object and publishes it under several field
 * names, though every method here is static and needs no instance.
 */
package bindings;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.EventIdGenerator;
import analytics.EventParams;
import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.TimeUtils;
import ii.l_2;
import app.async.ArrayEventValue;
import app.async.StringEventValue;
import com.yandex.passport.internal.report.reporters.ReportFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import scenario.ScenarioMapper;
import tracking.EventTracker;
import tracking.Tracker;

public final class AnalyticsEvents {

    public static final EventFactory reporter;
    /**
     * The same factory under the other names callers read it by.
     */
    public static final EventFactory Companion;
    public static final EventFactory INSTANCE;
    public static final EventFactory eventSink;
    public static final EventFactory eventFactory;
    /**
     * Created once, with the argument 7, when the class initializes.
     */
    public static final EventTracker eventTracker;
    public static final Tracker tracker = Tracker.instance;

    /**
     * Delegates straight to EventFactory.createEvent, so the same id stamping and name key apply.
     */
    public static AnalyticsEvent event(String eventName, EventParamsBuilder params) {
        return EventFactory.createEvent(eventName, params);
    }

    public static final class EventFactory {

        /**
         * Reads the builder's value map, advances the shared counter, and only then builds the
         * "eventus_id" value, so the new counter value goes into the id rather than the old one.
         */
        public static AnalyticsEvent createEvent(String eventName, EventParamsBuilder params) {
            l_2.f("eventName", eventName);
            l_2.f("params", params);
            Map<String, EventValue> values = params.values;
            EventParams eventParams = new EventParams(values);
            EventIdGenerator idGenerator = Analytics.idGenerator;
            long counter = idGenerator.lastId;
            idGenerator.lastId = TimeUtils.toLong(1) + counter;
            // The id is the clock's current reading plus the freshly advanced counter.
            eventParams.putTimestamp(idGenerator.clock.now() + idGenerator.lastId, "eventus_id");
            eventParams.putString("event_name", eventName);
            return new AnalyticsEvent(eventName, eventParams);
        }

        public static AnalyticsEvent createSimpleEvent(String eventName) {
            // Uses a fresh builder constructed with null and goes through createEvent like every
            // other event.
            return createEvent(eventName, new EventParamsBuilder(null));
        }

        /**
         * Form fields: 1 card number, 2 expiration date, 3 CVN, 4 email.
         */
        public static AnalyticsEvent fieldFocusChanged(int field, boolean focused, int scenario) {
            EventParamsBuilder params = new EventParamsBuilder(null);
            // The numeric field code is turned into its name by ReportFormatter.inputName before
            // it is stored.
            params.putString("field", ReportFormatter.inputName(field));
            params.putBoolean("focused", focused);
            // The scenario code is mapped to a name and stored with putOptional, unlike the other
            // keys, which use putString or putBoolean.
            params.putOptional("scenario", ScenarioMapper.name(scenario));
            return createEvent("payment_form_field_focus_changed", params);
        }

        public static AnalyticsEvent fieldEdited(int field, int scenario) {
            EventParamsBuilder params = new EventParamsBuilder(null);
            params.putString("field", ReportFormatter.inputName(field));
            params.putOptional("scenario", ScenarioMapper.name(scenario));
            return createEvent("payment_form_field_edited", params);
        }

        /**
         * The binding flow is 1 for a new card bound through polling, 2 for the plain bind call.
         */
        public static AnalyticsEvent cardBinding(String cardId, int flow) {
            EventParamsBuilder params = new EventParamsBuilder(null);
            params.putString("card_id", cardId);
            // putInt takes the value first and the key second, the reverse order of putString and
            // putBoolean.
            params.putInt(flow, "binding_flow");
            return createEvent("bind_card", params);
        }

        /**
         * Wraps each string in a StringEventValue, keeping list order, inside one ArrayEventValue;
         * an empty list gives an empty array value.
         */
        public static EventValue stringList(List<String> items) {
            ArrayList<EventValue> values = new ArrayList<>();
            for (String item : items) {
                values.add(new StringEventValue(item));
            }
            return new ArrayEventValue(values);
        }

        public static AnalyticsEvent screenShown(int screen) {
            EventParamsBuilder params = new EventParamsBuilder(null);
            // Screen and result codes are sent as raw integers, not mapped to names.
            params.putInt(screen, "screen");
            return createEvent("screen_shown", params);
        }

        public static AnalyticsEvent resultShown(int result) {
            EventParamsBuilder params = new EventParamsBuilder(null);
            params.putInt(result, "result");
            return createEvent("payment_result_shown", params);
        }

        public static AnalyticsEvent methodSelected(int method, boolean isNew) {
            EventParamsBuilder params = new EventParamsBuilder(null);
            params.putInt(method, "method");
            params.putBoolean("new", isNew);
            return createEvent("payment_method_selected", params);
        }
    }

    static {
        // This instance is not stored; only the one assigned to reporter is kept.
        new EventFactory();
        eventTracker = new EventTracker(7);
        reporter = new EventFactory();
        // Chained assignment makes all five factory fields refer to the single object created on
        // the line above.
        Companion = INSTANCE = eventSink = eventFactory = reporter;
    }
}
