/*
 * Checks WebViewFragment and JsWebViewFragment once they are shown in an activity. show commits
 * the fragment synchronously and digs the WebView out of its WebContainer. The first test covers
 * page loading and the started event. The second covers the JavaScript bridge, whose messages
 * become WebViewResult values handed to the fragment's listener. The static Analytics.logger is
 * swapped for a collector before each test and restored after it.
 */
package payment.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;
import analytics.EventPayload;
import analytics.EventReporter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payment.kit.Environment;
import widgets.WebContainer;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
    private final List<EventPayload> reported = new ArrayList<>();
    private EventReporter previous;

    @Before
    public void setUp() {
        previous = Analytics.logger;
        Analytics.logger = reported::add;
    }

    @After
    public void tearDown() {
        Analytics.logger = previous;
    }

    private static WebView show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return ((WebContainer) ((ViewGroup) fragment.requireView()).getChildAt(0)).webView;
    }

    @Test
    public void paymentPageLoadsWithScriptsAndReportsItsLoading() {
        WebViewFragment fragment = WebViewFragment.Factory.newInstance(new DefaultWebViewFactory(), "https://pay.test/3ds?order=5", Environment.TESTING);
        WebView webView = show(fragment);
        // The URL actually loaded keeps its query.
        assertEquals("https://pay.test/3ds?order=5", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Calls the client as the WebView would at page start; the newest event is load_started
        // tagged "webview".
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://pay.test/3ds?order=5", null);
        EventPayload started = reported.get(reported.size() - 1);
        assertEquals("EVENTUS_webview_load_started", started.name);
        assertEquals("webview", started.params.get("webview_tag"));
    }

    @Test
    public void bridgeMessagesBecomeOrderResults() {
        JsWebViewFragment fragment = new JsWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", "https://pay.test/form");
        fragment.setArguments(args);
        List<WebViewResult> results = new ArrayList<>();
        fragment.setListener(results::add);
        WebView webView = show(fragment);
        // The bridge object is fetched by the name the fragment registers it under.
        JsWebViewFragment.JsInterface bridge = (JsWebViewFragment.JsInterface) shadowOf(webView).getJavascriptInterface("Yandex");
        // "success_" and "fail_" messages carry the order id after the underscore; the third
        // message yields no result.
        bridge.sendMessage("success_42");
        bridge.sendMessage("fail_7");
        bridge.sendMessage("cartModifierResultOk");
        // Results are asserted only after idling the main looper, so any delivery posted to it has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        assertTrue(results.get(0) instanceof WebViewResult.Success);
        assertEquals("42", results.get(0).orderId);
        assertTrue(results.get(1) instanceof WebViewResult.Error);
        assertEquals("7", results.get(1).orderId);
    }
}
