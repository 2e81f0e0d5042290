/*
 * Sends page calls through JsNativeApi.call and checks that each one starts the expected system
 * intent and resolves the page's promise. The fields build one activity, WebView and JsNativeApi
 * per test, with a MetricaReporter that ignores everything. Each test calls a method with an id
 * and a JSON argument array, then idles the main looper so the posted work runs. Finally it reads
 * the next started activity and the last JavaScript the WebView evaluated.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.api.MetricaReporter;

import com.yandex.go.platform.js_api.JsNativeApi;

import loading.DefaultWebPageLoadingListener;

@RunWith(RobolectricTestRunner.class)
public class PageIntentsBridgeTest {
    /**
     * Every method is empty, so the api gets a reporter that records nothing.
     */
    private final MetricaReporter metrica = new MetricaReporter() {
        @Override
        public void logError(String str, Throwable th) {
        }

        @Override
        public void reportError(String tag, String message, Throwable th) {
        }

        @Override
        public void reportError(String str, Throwable th) {
        }

        @Override
        public void reportEvent(String name, Map<String, ? extends Object> map) {
        }
    };

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WebView webView = new WebView(activity);

    /**
     * MainScope is reached through its Kotlin file class, CoroutineScopeKt, because Java cannot
     * call a top-level function directly.
     */
    private final JsNativeApi api = new JsNativeApi(activity, kotlinx.coroutines.CoroutineScopeKt.MainScope(), null,
            null, null, null, null, null, null, new JsAppLifecycle(new DefaultWebPageLoadingListener()), webView, null,
            null, null, null, null, metrica, null, null, null, null, null);

    @Test
    public void sharedTextOpensTheSystemChooser() {
        // The single argument is itself a JSON string, so it is escaped twice: once inside the
        // array and once for Java. The api must parse the inner object to find its text field.
        api.call("pridetia.app.shareContent", "1", "[\"{\\\"text\\\":\\\"Ride with me\\\"}\"]");
        ShadowLooper.idleMainLooper();

        // Sharing starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT, so the text
        // is read from the inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Ride with me", send.getStringExtra(Intent.EXTRA_TEXT));
        // A null payload with false marks success, and the id "1" ties the resolve call to this
        // call.
        assertEquals("window.__pridetia.resolve(\"pridetia.app.shareContent\",\"1\",null,false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void linkOpensInTheBrowser() {
        api.call("pridetia.app.openLinkInBrowser", "2", "[\"https://example.com/help\"]");
        ShadowLooper.idleMainLooper();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/help", view.getDataString());
        assertEquals("window.__pridetia.resolve(\"pridetia.app.openLinkInBrowser\",\"2\",null,false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void forceUpdateOpensTheAppsStorePage() {
        api.call("pridetia.app.forceUpdate", "3", "[]");
        ShadowLooper.idleMainLooper();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The store link is built from the app's own package name, so the check holds for whatever
        // application id the test runs under.
        assertEquals("market://details?id=" + activity.getPackageName(), view.getDataString());
        assertEquals("window.__pridetia.resolve(\"pridetia.app.forceUpdate\",\"3\",null,false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }
}
