/*
 * Runs when the promise from sendAsync succeeds and sends one follow-up event whose name is built
 * from the original name and _success; the promise value is ignored.
 */
package analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class SuccessEventHandler extends Lambda implements Function1 {
    public final AnalyticsEvent $event;
    public final Function0<EventParams> $timespan;

    public SuccessEventHandler(AnalyticsEvent analyticsEvent, TimespanProvider timespanProvider) {
        super(1);
        this.$event = analyticsEvent;
        this.$timespan = timespanProvider;
    }

    @Override // hi.Function1
    public final Object invoke(Object obj) {
        // The elapsed time is read when success arrives, measured from the start recorded in
        // sendAsync.
        EventParams timespan = this.$timespan.invoke();
        AnalyticsEvent analyticsEvent = this.$event;
        String name = Intrinsics.stringPlus(analyticsEvent.name, "_success");
        Long eventusId = analyticsEvent.getEventusId();
        AnalyticsEvent result;
        // If the original's id cannot be read, an error event is sent instead of the follow-up.
        if (eventusId == null) {
            result = AnalyticsEvent.AnalyticsEventFactory.errorEvent(name);
        } else {
            LinkedHashMap params = analyticsEvent.params;
            Intrinsics.f("map", params);
            // The copy holds the original params plus origin_eventus_id, and create then adds a
            // fresh id for the follow-up.
            EventParams eventParams = new EventParams(params);
            eventParams.putTimestamp(eventusId, "origin_eventus_id");
            result = AnalyticsEvent.AnalyticsEventFactory.create(name, timespan != null ? eventParams.merge(timespan) : eventParams);
        }
        result.send();
        return Unit.INSTANCE;
    }
}
