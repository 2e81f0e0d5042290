/*
 * Drives a push processor built from a deeplink handler and a route handler with plain data maps,
 * then checks three things: what handle returns, which analytics events are reported and which
 * push ids are acknowledged. The reporter records each event as its name plus the map's "result"
 * value. Acknowledgements go into a list of their own. Each test can then compare both lists after
 * one handle call.
 */
package deeplinkpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.connection.l2_2;
import app.api.MetricaReporter;
import deeplink.DeeplinkAnalytics;
import deeplink.DeeplinkResolver;
import notificationpush.RoutePushHandler;
import pushprocessing.PushProcessor;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkPushHandlerTest {
    /**
     * Each entry is an event name, a space and the "result" attribute, so an event without a
     * result shows as "null".
     */
    private final List<String> events = new ArrayList<>();
    private final List<String> acks = new ArrayList<>();

    private final MetricaReporter metrica = new MetricaReporter() {
        @Override
        public void logError(String str, Throwable th) {
        }

        @Override
        public void reportError(String str, String str2, Throwable th) {
        }

        @Override
        public void reportError(String str, Throwable th) {
        }

        @Override
        public void reportEvent(String str, Map<String, ? extends Object> map) {
            events.add(str + " " + map.get("result"));
        }
    };

    /**
     * The resolver is given a single allowed scheme, and the route handler acknowledges a push by
     * appending its push id to acks.
     */
    private final PushProcessor processor = new PushProcessor(null,
            new l2_2(new DeeplinkPushHandler(new DeeplinkResolver(Arrays.asList("yandexgo"), new DeeplinkAnalytics(metrica)), new DeeplinkAnalytics(metrica))),
            new RoutePushHandler(acks::add));

    @Test
    public void silentDeeplinkPushIsResolvedAndAcknowledged() {
        Map<String, String> data = new HashMap<>();
        data.put("deeplink", "yandexgo://order/1");
        data.put("push_id", "p1");

        assertTrue(processor.handle(data));

        // A push with no text and an accepted link is forwarded and reported once, and the
        // acknowledgement carries its push_id.
        assertEquals(Arrays.asList("Deeplink.Open forwarded"), events);
        assertEquals(Arrays.asList("p1"), acks);
    }

    @Test
    public void linkOfAnotherSchemeIsIgnored() {
        Map<String, String> data = new HashMap<>();
        data.put("deeplink", "https://example.org");

        assertFalse(processor.handle(data));

        // The resolver reports the unknown scheme with no result attribute before the open is
        // reported as ignored, and handle returns false.
        assertEquals(Arrays.asList("Deeplink.UnknownScheme null", "Deeplink.Open ignored"), events);
    }

    @Test
    public void pushWithTextIsLeftToTheNotification() {
        Map<String, String> data = new HashMap<>();
        data.put("deeplink", "yandexgo://order/1");
        data.put("text", "Your order");

        // A push that carries text is not taken here at all, so no event is reported even though
        // the link's scheme is accepted.
        assertFalse(processor.handle(data));
        assertTrue(events.isEmpty());
    }
}
