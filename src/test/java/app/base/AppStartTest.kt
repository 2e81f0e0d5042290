/*
 * Starts the whole app under Robolectric against local servers. The companion starts a web front
 * from stubs/web and metrics, payment and account backends before the class runs, publishes their
 * urls as system properties and stops everything afterwards. Each test opens PlatformActivity
 * through openMainScreen and follows one path end to end: the front's first load, cached manifest
 * files served by the WebViewClient, a card check through the JS bridge, and a push acknowledged
 * at the ack url. Every screen opened is destroyed after its test.
 */
package app.base

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import app.di.WebShellFakes
import app.pridetia.PrideTia
import auth.PassportConfig
import backendstub.AccountBackend
import backendstub.MetricsBackend
import backendstub.PaymentBackend
import backendstub.WebFront
import com.google.firebase.messaging.RemoteMessage
import com.yandex.go.platform.js_api.JsNativeApi
import com.yandex.go.push.firebase.internal.FirebasePushService
import com.yandex.go.ui.PlatformActivity
import com.yandex.pulse.PulseService
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import registry.AppRegistry
import java.net.URL
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/**
 * The start with the stand-ins: the settings point the program's servers at the stand-ins of stubs/backendstub,
 * the manifest's Application starts the app, then the launcher screen opens on it and loads the web front.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        lateinit var front: WebFront
        lateinit var metrics: MetricsBackend
        val payments = PaymentBackend()
        val accounts = AccountBackend()

        /** Set before the Application starts, which reads them. */
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            // Paths.get resolves against the working directory, so the tests must run from a
            // directory that contains stubs/web.
            front = WebFront(Paths.get("stubs/web"))
            metrics = MetricsBackend()
            set(PassportConfig.WEB_FRONT_URL, front.url())
            set(PassportConfig.MANIFEST_URL, front.url() + "app-manifest")
            set(PassportConfig.PUSH_ACK_URL, front.url() + "push/ack")
            set(PassportConfig.PAYMENT_API_URL, payments.start())
            set(PassportConfig.BACKEND_URL, accounts.start())
            set(PulseService.UPLOAD_URL, metrics.url())
        }

        private fun set(setting: String, url: String) {
            System.setProperty(setting, url)
            println("$setting=$url")
        }

        @JvmStatic
        @AfterClass
        fun stopStandIns() {
            // Clears the same six settings set in startStandIns, so later test classes do not see
            // these urls.
            listOf(PassportConfig.WEB_FRONT_URL, PassportConfig.MANIFEST_URL, PassportConfig.PUSH_ACK_URL,
                PassportConfig.PAYMENT_API_URL, PassportConfig.BACKEND_URL, PulseService.UPLOAD_URL).forEach(System::clearProperty)
            // The servers are shared by every test in the class, so they stop only once, after the
            // last test.
            front.stop()
            metrics.stop()
            payments.stop()
            accounts.stop()
        }
    }

    /**
     * Every opened screen is kept here so closeMainScreens can tear it down.
     */
    private val screens = mutableListOf<ActivityController<PlatformActivity>>()

    private fun openMainScreen(): PlatformActivity {
        // The analytics SDK's start, posted to the main thread, hands out the install's uuid that the screen's push workers send.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // setup drives create, start, postCreate, resume and visible. The idle after it runs
        // whatever those steps posted to the main thread.
        val activity = Robolectric.buildActivity(PlatformActivity::class.java).setup().also(screens::add).get()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The app graph's result controller is one per process: an open screen would keep taking later tests' requests. */
    @After
    fun closeMainScreens() {
        // Each screen goes through pause, stop and destroy, the order Android requires after
        // resume.
        screens.forEach { it.pause().stop().destroy() }
    }

    /**
     * A minimal GET request for a sub-resource with no headers, enough for the client's
     * shouldInterceptRequest lookup.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun applicationStartsAndTheMainScreenOpens() {
        val application = RuntimeEnvironment.getApplication()
        // Robolectric creates the manifest's Application before the test, so the registry and
        // PrideTia are filled already.
        assertTrue(application is MainApplication)
        assertNotNull(AppRegistry.appComponent)
        assertNotNull(PrideTia.platform)

        val activity = openMainScreen()

        assertFalse(activity.isFinishing)
        // The shadow records the last url passed to loadUrl. The main screen must load the front
        // url itself.
        val loaded = Shadows.shadowOf(activity.webContentScreen.webView).lastLoadedUrl
        assertEquals(front.url(), loaded)
        // Fetches the page over HTTP only to log its title. A page without a title prints null.
        val title = Regex("<title>(.*)</title>").find(URL(loaded).readText())?.groupValues?.get(1)
        println("main screen loaded $loaded: \"$title\"")
    }

    @Test
    fun startCachesTheFilesOfTheManifestAndTheMainScreensWebViewIsServedThem() {
        val webView = openMainScreen().webContentScreen.webView
        val client = Shadows.shadowOf(webView).webViewClient

        val page = front.url() + "index.html"
        // The cache may not hold the page yet, so the lookup is retried every 50 ms up to 200
        // times, about 10 s, until it returns a response.
        var cached = client.shouldInterceptRequest(webView, request(page))
        for (i in 0 until 200) {
            if (cached != null) break
            Thread.sleep(50)
            cached = client.shouldInterceptRequest(webView, request(page))
        }

        assertNotNull(cached)
        // The cached bytes must equal the file the front serves for the same url.
        assertEquals(URL(page).readText(), String(cached!!.data.readAllBytes()))
        // null means the client declines the request, so the WebView would load other.js itself.
        assertNull(client.shouldInterceptRequest(webView, request(front.url() + "other.js")))
    }

    @Test
    fun pageVerifiesACardAtTheCardApiOfTheSetting() {
        // A card is first bound at the payment backend for the token oauth-1. Its id is what the
        // page asks to verify.
        val cardId = WebShellFakes.bindCard(URL(System.getProperty(PassportConfig.PAYMENT_API_URL)), "oauth-1")
        val webView = openMainScreen().webContentScreen.webView
        // The shadow returns the object registered under INTERFACE_NAME, which lets the test call
        // the bridge as the page would.
        val bridge = Shadows.shadowOf(webView).getJavascriptInterface(JsNativeApi.INTERFACE_NAME) as JsNativeApi

        // The arguments are the method, callback id 1, and a JSON array holding the card id and
        // the currency.
        bridge.call("pridetia.private.payments.verifyCard", "1", "[\"$cardId\",\"RUB\"]")

        // The answer is JavaScript that resolves callback 1 of that method with null as its result
        // and false as the last argument.
        assertEquals("window.__pridetia.resolve(\"pridetia.private.payments.verifyCard\",\"1\",null,false)", WebShellFakes.awaitAnswer(webView))
    }

    @Test
    fun deliveredPushIsAcknowledgedAtTheAckUrlOfTheSetting() {
        // Drains the main looper first, so the push service is created after the app's posted
        // start work has run.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()

        // A data message carrying push_id ack-1. The service must send that id to the front's ack
        // endpoint.
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("push_id", "ack-1").addData("text", "On its way").build())

        // poll waits up to 10 s and returns null on timeout, which makes the assert fail instead
        // of hanging.
        assertEquals("ack-1", front.acks.poll(10, TimeUnit.SECONDS))
    }
}
