/*
 * Runs when the promise from sendAsync fails and sends one follow-up event whose name is built
 * from the original name and _failure. If the original id can be read, the follow-up copies the
 * original params and adds the link, an error flag, the reason and the elapsed time; otherwise an
 * error event is sent.
 */
package analytics;

import app.async.ErrorEventValue;
import app.async.ExceptionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;


import kotlin.Unit;

public final class FailureEventHandler extends Lambda implements Function1 {
    public final AnalyticsEvent $event;
    public final Function0<EventParams> $timespan;

    public FailureEventHandler(AnalyticsEvent analyticsEvent, TimespanProvider timespanProvider) {
        super(1);
        this.$event = analyticsEvent;
        this.$timespan = timespanProvider;
    }

    @Override // hi.Function1
    public final Object invoke(Object obj) {
        ExceptionEvent exception = (ExceptionEvent) obj;
        Intrinsics.f("e", exception);
        String message = exception.getMessage();
        // The timespan is measured here, when the failure arrives, from the start recorded in
        // sendAsync.
        EventParams timespan = this.$timespan.invoke();
        AnalyticsEvent analyticsEvent = this.$event;
        String name = Intrinsics.stringPlus(analyticsEvent.name, "_failure");
        Long eventusId = analyticsEvent.getEventusId();
        AnalyticsEvent result;
        if (eventusId == null) {
            result = AnalyticsEvent.AnalyticsEventFactory.errorEvent(name);
        } else {
            LinkedHashMap params = analyticsEvent.params;
            Intrinsics.f("map", params);
            // Works on a copy, so the original event's map stays unchanged.
            EventParams eventParams = new EventParams(params);
            eventParams.putTimestamp(eventusId, "origin_eventus_id");
            eventParams.params.put("error", new ErrorEventValue(true));
            // A null message adds no reason, so any reason copied from the original stays.
            if (message != null) {
                eventParams.putString("reason", message);
            }
            // create gives the follow-up its own new eventus_id, and merge lets the timespan entry
            // replace any key with the same name.
            result = AnalyticsEvent.AnalyticsEventFactory.create(name, timespan != null ? eventParams.merge(timespan) : eventParams);
        }
        result.send();
        return Unit.INSTANCE;
    }
}
