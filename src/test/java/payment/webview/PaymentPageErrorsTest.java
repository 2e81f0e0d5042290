/*
 * Checks the analytics that a payment-page WebViewFragment emits for failures and for page
 * completion. setUp swaps the static Analytics.logger for a collector, shows the fragment in an
 * activity, takes the WebView out of its WebContainer, and clears the events that setup produced;
 * tearDown restores the logger. The test then calls the WebView's client and chrome client
 * directly, as the WebView would. It checks which events appear, in what order and with which
 * parameters.
 */
package payment.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.fragment.app.FragmentActivity;
import analytics.Analytics;
import analytics.EventPayload;
import analytics.EventReporter;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payment.kit.Environment;
import widgets.WebContainer;

/** What the payment (3-D Secure) page reports when it goes wrong: page HTTP errors and script errors, with the query cut off the URL. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPageErrorsTest {
    /**
     * The query on this URL shows whether reported URLs keep it.
     */
    private static final String PAGE = "https://pay.test/3ds?order=5&pan=4111111111111111";
    private final List<EventPayload> reported = new ArrayList<>();
    private EventReporter previous;
    private WebView webView;

    @Before
    public void setUp() {
        previous = Analytics.logger;
        Analytics.logger = reported::add;
        WebViewFragment fragment = WebViewFragment.Factory.newInstance(new DefaultWebViewFactory(), PAGE, Environment.TESTING);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment's root is a ViewGroup whose first child is the WebContainer holding the
        // WebView.
        webView = ((WebContainer) ((ViewGroup) fragment.requireView()).getChildAt(0)).webView;
        // Clearing drops the events from loading the page in setUp, so the assertions see only the
        // calls made by the test.
        reported.clear();
    }

    @After
    public void tearDown() {
        Analytics.logger = previous;
    }

    @Test
    public void mainPageHttpErrorAndScriptErrorsAreReportedWithoutTheQuery() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        WebResourceResponse failed = new WebResourceResponse("text/html", "utf-8", 502, "Bad Gateway", Collections.emptyMap(), new ByteArrayInputStream(new byte[0]));
        // A 502 on a subresource, not the main frame, produces no event.
        client.onReceivedHttpError(webView, request("https://pay.test/logo.png?v=2", false), failed);
        client.onReceivedHttpError(webView, request(PAGE, true), failed);
        // A LOG-level console message is ignored; only the ERROR-level one below is reported.
        shadowOf(webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage("debug line", "page.js", 1, ConsoleMessage.MessageLevel.LOG));
        shadowOf(webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage("card is undefined", "page.js", 9, ConsoleMessage.MessageLevel.ERROR));
        client.onPageFinished(webView, PAGE);

        // The expected events are one HTTP error for the main frame, one script error, then load
        // finished.
        assertEquals(List.of("EVENTUS_webview_error_http_code", "EVENTUS_webview_javascript_error", "EVENTUS_webview_load_finished"), names());
        assertEquals("502", reported.get(0).params.get("value"));
        assertEquals("https://pay.test/3ds", reported.get(0).params.get("webview_url"));
        assertEquals("card is undefined", reported.get(1).params.get("value"));
        assertEquals("https://pay.test/3ds", reported.get(2).params.get("webview_url"));
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (EventPayload payload : reported) {
            names.add(payload.name);
        }
        return names;
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        // A minimal request where only the URL and main-frame flag vary; the rest answer as a
        // plain GET with no gesture, redirect or headers.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
