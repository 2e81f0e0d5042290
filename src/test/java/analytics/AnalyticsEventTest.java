/*
 * Swaps Analytics.logger for a list collector before each test, so every payload the event code
 * reports is captured in order. The previous logger is restored afterwards so other tests keep
 * theirs. The tests pin the payload format: names gain the EVENTUS_ prefix, and params carry
 * event_name, a Long eventus_id and version 1. A failed async operation adds a _failure event that
 * points back at its origin's id.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.async.EventParamsBuilder;
import app.async.ExceptionEvent;
import app.async.Promises;
import bindings.AnalyticsEvents;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventTest {
    private final List<EventPayload> reported = new ArrayList<>();
    private EventReporter previous;

    @Before
    public void setUp() {
        previous = Analytics.logger;
        // The method reference adapts List.add to EventReporter, so the reporter has to be a
        // single-method interface that takes an EventPayload.
        Analytics.logger = reported::add;
    }

    @After
    public void tearDown() {
        Analytics.logger = previous;
    }

    @Test
    public void sentEventCarriesItsNameIdAndParams() {
        AnalyticsEvents.EventFactory.createEvent("unbind_card", new EventParamsBuilder(null).putString("card_id", "card-x1")).send();
        EventPayload payload = reported.get(0);
        assertEquals("EVENTUS_unbind_card", payload.name);
        assertEquals("card-x1", payload.params.get("card_id"));
        assertEquals("unbind_card", payload.params.get("event_name"));
        assertTrue(payload.params.get("eventus_id") instanceof Long);
        assertEquals(1, payload.params.get("version"));
    }

    @Test
    public void failedOperationIsFollowedByAFailureEventLinkedToItsOrigin() {
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createSimpleEvent("bind_google_pay");
        // Because the promise is already rejected, both reports arrive before the next line. The
        // origin comes first, then the failure with error true and the rejection message as its
        // reason.
        event.sendAsync(Promises.rejected(new ExceptionEvent("declined", null)));
        EventPayload origin = reported.get(0);
        EventPayload failure = reported.get(1);
        assertEquals("EVENTUS_bind_google_pay_failure", failure.name);
        assertEquals(origin.params.get("eventus_id"), failure.params.get("origin_eventus_id"));
        assertEquals(Boolean.TRUE, failure.params.get("error"));
        assertEquals("declined", failure.params.get("reason"));
    }

    @Test
    public void eventsCreatedTogetherGetDistinctIds() {
        AnalyticsEvents.EventFactory.createSimpleEvent("a").send();
        AnalyticsEvents.EventFactory.createSimpleEvent("b").send();
        assertTrue(!reported.get(0).params.get("eventus_id").equals(reported.get(1).params.get("eventus_id")));
    }
}
