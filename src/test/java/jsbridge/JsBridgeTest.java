/*
 * Feeds messages into the web-view side of a bridge named "pridetia" and checks how they are
 * dispatched. A known method reaches the callback with its callback id and its parsed parameters,
 * while an unknown one is only reported. A posted message takes effect only after the main looper
 * is idled, so each test idles it before asserting.
 */
package jsbridge;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.api.MetricaReporter;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * Each entry is the callback id, a colon and the parameters as Arrays.toString prints them.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private final MetricaReporter metrica = new MetricaReporter() {
        @Override
        public void logError(String str, Throwable th) {
        }

        @Override
        public void reportError(String tag, String message, Throwable th) {
            errors.add(message);
        }

        @Override
        public void reportError(String str, Throwable th) {
        }

        @Override
        public void reportEvent(String str, Map<String, ? extends Object> map) {
        }
    };

    private final JsBridge bridge = new JsBridge("pridetia", new WebView(RuntimeEnvironment.getApplication()), metrica,
            (callbackId, params) -> {
                calls.add(callbackId + ":" + Arrays.toString(params));
                return kotlin.Unit.INSTANCE;
            });

    @Test
    public void pageCloseCallReachesTheCloseCallback() {
        bridge.webViewBridge.postMessage("pridetia.app.close", "cb-1", "[\"now\"]");
        ShadowLooper.idleMainLooper();

        // The JSON array with the single string now arrives as a one-element array, printed as
        // [now].
        assertEquals(Arrays.asList("cb-1:[now]"), calls);
    }

    @Test
    public void unknownMethodIsReportedAndNotRun() {
        // The name has the bridge's prefix, but the method after it is not one the bridge
        // dispatches.
        bridge.webViewBridge.postMessage("pridetia.app.open", "cb-2", "[]");
        ShadowLooper.idleMainLooper();

        assertEquals(0, calls.size());
        assertEquals(Arrays.asList("Unknown bridge method pridetia.app.open"), errors);
    }
}
