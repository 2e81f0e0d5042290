/*
 * Builds a metrics registry whose reporter writes into the analytics SDK's static event log. It
 * then checks what a scope reports: the first touch's delay and time, a key metric together with
 * the total scores it completes, and when the periodic task stops. setUp clears the log and
 * creates a fresh registry and scope for the key. events() filters the log by event name and by
 * the key's API key. Time moves only when the main looper is idled, so every step that waits for a
 * posted report idles it explicitly.
 */
package inputdelay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.payments.PaymentUtils;
import app.runnables.StartActivityAction;
import com.yandex.metrica.YandexMetricaInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import metrics.AnalyticsMetricsReporter;
import metrics.DurationMillis;
import metrics.MetricKey;
import metrics.MetricsRegistry;
import metrics.MetricsScope;
import metrics.MetricsSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tracking.MetricsCore;
import tracking.PeriodicTask;

/** Key metrics and the first input delay of a metrics scope reach the analytics SDK's reporter. */
@RunWith(RobolectricTestRunner.class)
public class FirstInputDelayTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MetricKey key = new MetricKey(context, "metrics-key");
    private MetricsScope scope;

    @Before
    public void setUp() {
        // The stand-in's event log is static: start each test from an empty one.
        YandexMetricaInternal.events.clear();
        // The supplier maps "ttfp" to 1.0 and no other key is given, so a single "ttfp" report is
        // enough to complete the total score.
        MetricsRegistry registry = new MetricsRegistry(new MetricsRegistry.MetricsDependencies(new AnalyticsMetricsReporter(),
                new DurationMillis(0), 16, 100, null, null, null, null, null,
                () -> Collections.singletonMap("ttfp", 1.0), Collections::emptySet, 5000, 1000, 0, 0, null));
        // The scope is the holder for this key; the tests read its metricsHolder, its core and its
        // start type.
        scope = registry.getOrCreateHolder(key);
    }

    /**
     * Returns, in log order, the logged events that have the given name and were sent with this
     * key's API key; events of any other key are skipped.
     */
    private List<YandexMetricaInternal.Event> events(String name) {
        List<YandexMetricaInternal.Event> found = new ArrayList<>();
        for (YandexMetricaInternal.Event event : YandexMetricaInternal.events) {
            if (name.equals(event.name) && "metrics-key".equals(event.apiKey)) {
                found.add(event);
            }
        }
        return found;
    }

    @Test
    public void touchReportsItsDelayToTheNextFrameAndItsTimeInTheSession() {
        MetricsSession session = new MetricsSession(scope, key, PaymentUtils::defaultQualityLevels, "main");
        // The tracker's second argument is 0 here, and the report arrives within the 100 ms idled
        // below.
        TouchTracker tracker = new TouchTracker(new StartActivityAction(13, session), 0);
        // Lets time pass between the session's start and the touch. FirstInputTime is later
        // checked to be exactly touchedAt minus the session's start timestamp.
        ShadowTime.advance(2000);
        long touchedAt = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(touchedAt, touchedAt, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // The touch is already 500 ms old when it is posted, so the delay measured to the next
        // frame is at least 500 ms. The check allows up to 100 ms more for the idle.
        ShadowTime.advance(500);

        tracker.postTouchEvent(touch, "tap");
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        List<YandexMetricaInternal.Event> delays = events("FirstInputDelay");
        assertEquals(1, delays.size());
        Map<String, Object> delay = delays.get(0).attributes;
        long delayMillis = (Long) delay.get("value_ms");
        // The message shows the measured delay if the range check fails.
        assertTrue(String.valueOf(delayMillis), delayMillis >= 500 && delayMillis < 600);
        // 500 ms scores 95 on the default table, and its score falls as the delay grows.
        assertTrue((Double) delay.get("score") <= 95.0 && (Double) delay.get("score") > 85.0);
        assertEquals("tap", delay.get("tag"));
        // The first start of a newly created scope counts as cold.
        assertEquals("cold", delay.get("startup_type"));
        Map<String, Object> time = events("FirstInputTime").get(0).attributes;
        assertEquals(touchedAt - session.startTimestamp().millis, time.get("value_ms"));
    }

    @Test
    public void disabledTrackerDropsThePendingReport() {
        MetricsSession session = new MetricsSession(scope, key, PaymentUtils::defaultQualityLevels, "main");
        // With 50 instead of 0, the report is still pending after 20 ms of idling. Disabling the
        // tracker at that point has to drop it, even though the next 100 ms idle runs everything
        // that is due.
        TouchTracker tracker = new TouchTracker(new StartActivityAction(13, session), 50);
        long now = SystemClock.uptimeMillis();
        tracker.postTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0), "tap");
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        tracker.enabled = false;
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        assertTrue(events("FirstInputDelay").isEmpty());
    }

    @Test
    public void keyMetricOfTheCoreIsReportedAndCompletesTheTotalScore() {
        MetricsCore core = scope.metricsHolder.coreProvider.get();
        // Reports "ttfp" at 400 ms with score 80; the idle below runs whatever the core posted to
        // the main looper.
        core.reportKeyMetric("ttfp", 400, 80.0, "main");
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> metric = events("ttfp").get(0).attributes;
        assertEquals(400L, metric.get("value_ms"));
        assertEquals(80.0, metric.get("score"));
        // Because "ttfp" is the only weighted key, both the cold total and the plain total equal
        // its score of 80.
        assertEquals(80.0, events("TotalScore.cold").get(0).attributes.get("score"));
        assertEquals(80.0, events("TotalScore").get(0).attributes.get("score"));
        // Later starts of the same scope are warm.
        assertEquals("warm", scope.startType.getType());
    }

    @Test
    public void periodicTaskStopsOnceTheTotalScoreIsOut() {
        // The task is started by hand, and its running flag is read directly to see whether it
        // goes on.
        PeriodicTask task = scope.metricsHolder.getPeriodicTask();
        task.start();
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        // The weighted key has not come: nothing is reported yet and the task goes on.
        assertTrue(task.running);
        assertTrue(events("TotalScore").isEmpty());

        // Once "ttfp" arrives with score 60, the next second of idling reports the total and the
        // task stops.
        scope.metricsHolder.coreProvider.get().reportKeyMetric("ttfp", 900, 60.0, "main");
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);

        assertFalse(task.running);
        assertEquals(60.0, events("TotalScore").get(0).attributes.get("score"));
    }

    /** Moves the main looper's clock (the uptime clock) forward. */
    private static final class ShadowTime {
        /**
         * Idling also runs every task that falls due in that window, so posted work can fire while
         * time moves.
         */
        static void advance(long millis) {
            shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        }
    }
}
