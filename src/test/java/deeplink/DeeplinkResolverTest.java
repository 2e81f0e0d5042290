/*
 * Tests DeeplinkResolver's choice between forwarding a link to the web front and ignoring it. A
 * MetricaReporter here records only event names. The file also round-trips a raw push Payload
 * through its JSON serializers.
 */
package deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.yandex.go.platform.web_api.data.Payload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.MetricaReporter;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkResolverTest {
    private final List<String> events = new ArrayList<>();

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
            // Only the event name is kept; the map is dropped.
            events.add(str);
        }
    };

    /**
     * Exactly the two listed schemes are accepted; any other scheme is ignored.
     */
    private final DeeplinkResolver resolver = new DeeplinkResolver(Arrays.asList("eats", "yandexeats"), new DeeplinkAnalytics(metrica));

    @Test
    public void appSchemeGoesToTheWebFront() {
        // The scheme is written in upper case, so forwarding this link shows that the scheme match
        // ignores case.
        Uri link = Uri.parse("EATS://restaurant/42?adCampaignId=7");

        DeeplinkResolution resolution = resolver.resolve(link);

        assertTrue(resolution instanceof DeeplinkResolution.ForwardToWeb);
        // The very Uri passed in is forwarded, not a rebuilt copy, and a forwarded link reports no
        // event.
        assertSame(link, ((DeeplinkResolution.ForwardToWeb) resolution).getDeeplink());
        assertTrue(events.isEmpty());
    }

    @Test
    public void foreignSchemeIsIgnoredAndReported() {
        // Ignored is a singleton, and the foreign scheme produces exactly one UnknownScheme event.
        assertSame(DeeplinkResolution.Ignored.INSTANCE, resolver.resolve(Uri.parse("https://food.example/menu")));
        assertEquals(Arrays.asList("Deeplink.UnknownScheme"), events);
    }

    @Test
    public void rawPushPayloadSurvivesTheNotificationExtra() {
        Payload.RawObject payload = new Payload.RawObject("{\"screen\":\"order\"}");
        // The payload is encoded with RawObjectSerializer but decoded with the general Payload
        // serializer. The test therefore checks that the string carried in a notification extra
        // comes back as an equal RawObject.
        String extra = Json.Default.encodeToString(Payload.RawObjectSerializer.INSTANCE, payload);

        assertEquals(payload, Json.Default.decodeFromString(Payload.Serializer.INSTANCE, extra));
    }
}
