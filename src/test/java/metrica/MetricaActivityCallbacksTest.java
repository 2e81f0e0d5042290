/*
 * Checks that an activity's lifecycle reaches the analytics SDK as session events. The test clears
 * the SDK's shared static event list and drives one activity through setup and then pause under
 * Robolectric. It keeps only the event names that start with "session", cuts each at its first
 * colon, and expects resumed, then paused, in that order.
 */
package metrica;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.yandex.metrica.YandexMetricaInternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MetricaActivityCallbacksTest {

    @Test
    public void resumeAndPauseOfAnActivityReachTheAnalyticsSdk() {
        Application application = RuntimeEnvironment.getApplication();
        // The event list is static and shared, so it is emptied first; otherwise events from
        // earlier tests would join the comparison.
        YandexMetricaInternal.events.clear();

        // setup() runs create, start and resume, so the resumed event comes before the paused one.
        Robolectric.buildActivity(Activity.class).setup().pause();

        List<String> names = new ArrayList<>();
        for (YandexMetricaInternal.Event event : YandexMetricaInternal.events) {
            if (event.name.startsWith("session")) {
                // Every matching name must hold a colon: without one indexOf returns -1 and
                // substring throws. For example "session resumed:x" becomes "session resumed".
                names.add(event.name.substring(0, event.name.indexOf(':')));
            }
        }
        List<String> expected = new ArrayList<>();
        expected.add("session resumed");
        expected.add("session paused");
        assertEquals(expected, names);
    }
}
