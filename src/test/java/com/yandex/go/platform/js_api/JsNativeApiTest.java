package com.yandex.go.platform.js_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.api.MetricaReporter;
import app.jsbridge.JsAppLifecycle;

import com.yandex.go.platform.analytics.PlatformAnalytics;

import loading.DefaultWebPageLoadingListener;

@RunWith(RobolectricTestRunner.class)
public class JsNativeApiTest {
    private final List<String> events = new ArrayList<>();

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
            events.add(name + map);
        }
    };

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WebView webView = new WebView(activity);
    private final JsAppLifecycle lifecycle = new JsAppLifecycle(new DefaultWebPageLoadingListener());
    private final JsNativeApi api = new JsNativeApi(activity, kotlinx.coroutines.CoroutineScopeKt.MainScope(), null,
            null, null, null, null, null, null, lifecycle, webView, null, new PlatformAnalytics(metrica, null), null, null,
            null, metrica, null, null, null, null, null);

    @Test
    public void pageEventIsReportedAndItsPromiseResolved() {
        api.call("pridetia.app.reportGoalReached", "7", "[\"page_shown\",\"{\\\"page\\\":\\\"front\\\"}\"]");
        ShadowLooper.idleMainLooper();

        assertEquals("[page_shown{page=front}]", events.toString());
        assertEquals("window.__pridetia.resolve(\"pridetia.app.reportGoalReached\",\"7\",null,false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pageReadinessReachesThoseWaitingForIt() {
        api.call("pridetia.app.webViewReady", "9", "[]");
        ShadowLooper.idleMainLooper();

        assertEquals(java.util.Collections.singletonList(true), lifecycle.getReadyFlow().getReplayCache());
        assertEquals("window.__pridetia.resolve(\"pridetia.app.webViewReady\",\"9\",null,false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void malformedParamsAreRejected() {
        api.call("pridetia.app.reportGoalReached", "8", "{");
        ShadowLooper.idleMainLooper();

        assertTrue(events.isEmpty());
        assertEquals("window.__pridetia.resolve(\"pridetia.app.reportGoalReached\",\"8\",\"Malformed params\",true)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void scriptDefinesTheRegisteredFunctionsUnderTheirNamespaces() {
        String script = api.script();

        assertTrue(script, script.contains("window.pridetia={\napp: {\n"));
        assertTrue(script, script.contains(
                "reportGoalReached: function() { return window.__pridetia.call(\"pridetia.app.reportGoalReached\", arguments); }"));
        assertEquals(api, shadowOf(webView).getJavascriptInterface(JsNativeApi.INTERFACE_NAME));
    }
}
