/*
 * Drives a deeplink handler under Robolectric. Intents go into a DeeplinkStorage, the handler
 * checks them against the resolver's scheme list, and the JsAppLifecycle ready flow decides when
 * script runs in the WebView. A stub MetricaReporter records analytics events as strings, and a
 * stub ScreenTracker records the value passed to it. Each step pushes an intent or a flow value,
 * then drains the main looper so that coroutines launched on the activity's lifecycleScope run
 * before the assertions.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.api.MetricaReporter
import app.api.ScreenTracker
import app.jsbridge.JsAppLifecycle
import com.yandex.go.platform.web_api.data.Payload
import loading.DefaultWebPageLoadingListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webapi.WebViewJsApi

@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {

    /**
     * Each event is stored as its name followed by the map's "result" value. With no result, trim
     * removes the trailing space, so the entry is the bare name, e.g. "Deeplink.UnknownScheme".
     */
    private val events = mutableListOf<String>()
    private val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) {}
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {
            events += "$str ${map?.get("result") ?: ""}".trim()
        }
    }

    /**
     * Forwards every screen name to onName. getTracker returns null, so the name is all the test
     * can observe.
     */
    private fun tracker(onName: (String) -> Unit) = object : ScreenTracker {
        override fun setScreenName(str: String) = onName(str)
        override fun getTracker() = null
    }

    // The handler observes the link store once per process, so one handler serves this whole test.
    @Test
    fun linkOfTheAppReachesTheWebFrontOnceItIsReadyAndOthersAreIgnored() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val webView = WebView(activity)
        val front = JsAppLifecycle(DefaultWebPageLoadingListener())
        val storage = DeeplinkStorage()
        val analytics = DeeplinkAnalytics(metrica)
        var campaign: String? = null
        // Both scope arguments are the activity's lifecycleScope, so the handler's work waits on
        // the main looper that the test idles. The resolver is given the single scheme "eats".
        val handler = DeeplinkHandler(
            activity.lifecycleScope, activity.lifecycleScope, analytics,
            { DeeplinkResolver(listOf("eats"), analytics) }, storage,
            { front }, { WebViewJsApi(webView) }, tracker { campaign = it },
        )

        // A link whose scheme is not in the resolver's list is expected to log UnknownScheme and
        // then Open with result "ignored", in that order.
        storage.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/x")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Deeplink.UnknownScheme", "Deeplink.Open ignored"), events)

        storage.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("eats://place/7?adCampaignId=42")))
        shadowOf(Looper.getMainLooper()).idle()
        // The page has not said it is ready, so nothing runs in it yet.
        assertNull(shadowOf(webView).lastEvaluatedJavascript)

        // tryEmit returns at once instead of suspending. The idle that follows lets the link held
        // since the last step be delivered now that the page is ready.
        front.readyFlow.tryEmit(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            "window.externalNavigation({\"type\":\"external_deeplink\",\"payload\":\"eats://place/7?adCampaignId=42\"})",
            shadowOf(webView).lastEvaluatedJavascript,
        )
        // The link's adCampaignId query value, 42, reaches the tracker as the screen name
        // argument.
        assertEquals("42", campaign)
        assertEquals("Deeplink.Open forwarded", events.last())

        // A push payload whose text has a Windows line break reaches the page as a valid script.
        handler.sendPayloadToFront(Payload.RawObject("""{"note":"Ring twice\r\nthen wait"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """window.externalNavigation({"type":"push","payload":"{\"note\":\"Ring twice\\u000d\\u000athen wait\"}"})""",
            shadowOf(webView).lastEvaluatedJavascript,
        )
    }
}
