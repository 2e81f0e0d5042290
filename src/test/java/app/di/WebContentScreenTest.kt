/*
 * Drives the main web screen end to end under Robolectric. setUp builds the platform component
 * graph, a local web front served from stubs/web and a local payments backend, then opens
 * WebContentScreen in a FrameLayout of a PlatformActivity. The tests act through the shadowed
 * WebView (its WebViewClient, chrome client, JavaScript bridge and navigator). They read results
 * back from the shadow, the payments backend or the activity's started intents. Process-wide
 * statics are set in setUp and reset in tearDown, so no test inherits the previous test's graph.
 */
package app.di

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import app.api.ScreenTracker
import app.config.AccountConfig
import app.config.ProxyConfig
import app.config.SdkConfig
import app.pridetia.PrideTia
import app.webview.WebViewPresenter
import attribution.AdjustDelegate
import backendstub.PaymentBackend
import backendstub.WebFront
import com.yandex.go.platform.di.InternalActivityComponent
import com.yandex.go.platform.js_api.JsNativeApi
import com.yandex.go.ui.PlatformActivity
import com.yandex.passport.internal.Environment
import config.DefaultProfile
import deviceinfo.DeviceInfoDelegateImpl
import graph.AppGraph
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pagestate.PageState
import payment.PaymentsDelegateImpl
import platform.activity.result.ExternalActivityResultController
import registry.AppRegistry
import java.net.URL
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class WebContentScreenTest {
    /**
     * The web front is recreated in every setUp; the payments backend is built with the instance
     * and started there.
     */
    private lateinit var front: WebFront
    private val payments = PaymentBackend()
    private lateinit var paymentsUrl: URL
    private lateinit var activity: PlatformActivity
    private lateinit var screen: WebContentScreen
    private lateinit var root: FrameLayout

    private val metrica = WebShellFakes.metrica
    private val checkout = WebShellFakes.checkout
    private val session = WebShellFakes.session
    private val user = WebShellFakes.user

    @Before
    fun setUp() {
        front = WebFront(Paths.get("stubs/web"))
        // start() returns the backend's base address. The same URL feeds both the screen's
        // payments delegate and bindCard, so cards bound by a test land where the screen's API
        // looks.
        paymentsUrl = URL(payments.start())
        // The web front's address is the base-URL setting the platform reads.
        val config = AccountConfig(DefaultProfile.INSTANCE, object : ui.login.LoginHost {
            // The login host reports a signed-out user: no login, email or token, the production
            // account environment and the fixed account name eats.
            override fun attachTo(container: FrameLayout) {}
            override fun getPassportInfo() = Environment.PRODUCTION
            override fun refresh() {}
            override fun getLogin(): String? = null
            override fun isEnabled() = true
            override fun getAccountName(): String = "eats"
            override fun getEmail(): String? = null
            override fun getToken(): String? = null
            override fun formatMessage(message: String) = message
        }, object : bradenix.BradeNixConfig {
            override fun getUrls() = com.yandex.go.features.bradenix.PlatformUrls(front.url())
            // isBlocked always answers false, so the platform never refuses the front's URLs.
            override fun isBlocked(urls: com.yandex.go.features.bradenix.PlatformUrls?) = false
        })
        val tracker = object : ScreenTracker {
            override fun setScreenName(str: String) {}
            override fun getTracker() = null
        }
        // Set before the activity and screen are created below, and nulled in tearDown because the
        // static outlives the test.
        PrideTia.platform = AppComponent(
            RuntimeEnvironment.getApplication(), GlobalScope, SdkConfig(listOf("eats"), config, DefaultProfile.INSTANCE), 2,
            DeviceInfoDelegateImpl(null), metrica, AdjustDelegate(), session, ProxyConfig(DefaultProfile.INSTANCE), tracker,
        )
        AppRegistry.appComponent = AppGraph(ExternalActivityResultController(), "agent")
        // get() returns the activity without taking it through onCreate, so the screen is attached
        // only by openWebContent.
        activity = Robolectric.buildActivity(PlatformActivity::class.java).get()
        val results = ExternalActivityResultController()
        val review = app.review.InAppReviewLauncher(results, results, metrica)
        val component = InternalActivityComponent(activity, null, null, checkout, review, metrica, null, 0, null, null)
        // The delegate uses the backend URL and the user whose access token is oauth-1. Cards
        // bound with oauth-1 therefore belong to this user, and cards bound with oauth-2 do not.
        component.paymentsDelegate = PaymentsDelegateImpl(RuntimeEnvironment.getApplication(), paymentsUrl, user)
        val preferences = storage.PreferenceProvider { activity.getSharedPreferences(it, android.content.Context.MODE_PRIVATE) }
        // Writes a light splash theme into this activity's preferences before the screen opens, so
        // splash setup inside openWebContent can read it.
        raldelin.RaldeLinStorageImpl(preferences).setLightTheme(com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel("{\"v\":\"5.7\"}", "Hi", null, 17))
        root = FrameLayout(activity)
        screen = activity.openWebContent(component, root)
    }

    @After
    fun tearDown() {
        front.stop()
        payments.stop()
        PrideTia.platform = null
        AppRegistry.appComponent = null
        // The deeplink handler's intent observer is shared per process: end the one this screen started.
        val observer = deeplink.DeeplinkHandler::class.java.getDeclaredField("observerJob").apply { isAccessible = true }
        (observer.get(null) as kotlinx.coroutines.Job?)?.cancel()
        // Nulling the field after the cancel leaves no cancelled job behind for the next test's
        // screen.
        observer.set(null, null)
    }

    @Test
    fun mainScreenLoadsTheWebFront() {
        // Opening the screen is enough to load the front's URL, and the presenter is in Loading
        // before any page callback.
        assertEquals(front.url(), shadowOf(screen.webView).lastLoadedUrl)
        assertTrue((screen.lazyStatusBar.value as WebViewPresenter).state is PageState.Loading)
    }

    @Test
    fun pageLoadEndMovesTheStateToLoadedAndGivesThePageItsApi() {
        val client = shadowOf(screen.webView).webViewClient

        client.onPageStarted(screen.webView, front.url(), null)
        client.onPageFinished(screen.webView, front.url())
        // idle() runs the main-thread tasks queued by the two callbacks before the assertions read
        // state and the evaluated script.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue((screen.lazyStatusBar.value as WebViewPresenter).state is PageState.Loaded)
        // The injected script assigns window.__pridetia, the object the bridge later answers
        // through with resolve(...).
        assertTrue(shadowOf(screen.webView).lastEvaluatedJavascript.startsWith("window.__pridetia="))
    }

    @Test
    fun pageUnbindsACardThroughTheBridge() {
        val cardId = bindCard("oauth-1")
        val bridge = shadowOf(screen.webView).getJavascriptInterface(JsNativeApi.INTERFACE_NAME) as JsNativeApi

        // The arguments are the method name, a call id echoed in the answer, and a JSON array
        // holding the card id and merchant.
        bridge.call("pridetia.private.payments.unbindCard", "7", "[\"$cardId\",\"merchant-1\"]")

        // The answer repeats the name and id, with null data and false in the error position. The
        // backend then no longer knows the card.
        assertEquals("window.__pridetia.resolve(\"pridetia.private.payments.unbindCard\",\"7\",null,false)", awaitAnswer())
        assertNull(payments.card(cardId))
    }

    @Test
    fun anotherUsersCardStaysAndThePageGetsTheError() {
        // oauth-2 binds the card for a different user than the screen's oauth-1, so the unbind
        // must be refused.
        val cardId = bindCard("oauth-2")
        val bridge = shadowOf(screen.webView).getJavascriptInterface(JsNativeApi.INTERFACE_NAME) as JsNativeApi

        bridge.call("pridetia.private.payments.unbindCard", "8", "[\"$cardId\",\"merchant-1\"]")

        // A trailing true marks an error answer; the rest of the payload is not checked.
        assertTrue(awaitAnswer().endsWith(",true)"))
        assertEquals(cardId, payments.card(cardId).id)
    }

    @Test
    fun splashGoesAwayWhenThePageHasLoaded() {
        // single() fails unless exactly one splash view was added to root.
        val splash = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<app.splash.RaldeLinView>().single()
        val animation = app.splash.RaldeLinView.getAnimationView(splash)
        assertEquals(View.VISIBLE, animation.visibility)
        val client = shadowOf(screen.webView).webViewClient

        client.onPageStarted(screen.webView, front.url(), null)
        client.onPageFinished(screen.webView, front.url())
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(View.GONE, animation.visibility)
    }

    @Test
    fun pageVerifiesABoundCardThroughTheBridge() {
        val cardId = bindCard("oauth-1")
        val bridge = shadowOf(screen.webView).getJavascriptInterface(JsNativeApi.INTERFACE_NAME) as JsNativeApi

        bridge.call("pridetia.private.payments.verifyCard", "10", "[\"$cardId\",\"RUB\"]")

        assertEquals("window.__pridetia.resolve(\"pridetia.private.payments.verifyCard\",\"10\",null,false)", awaitAnswer())
    }

    @Test
    fun unknownBindingIsRefusedToThePage() {
        val bridge = shadowOf(screen.webView).getJavascriptInterface(JsNativeApi.INTERFACE_NAME) as JsNativeApi

        bridge.call("pridetia.private.payments.verifyCard", "11", "[\"card-unknown\",\"RUB\"]")

        // card-unknown was never bound, so verification answers with the error flag set.
        assertTrue(awaitAnswer().endsWith(",true)"))
    }

    private fun awaitAnswer() = WebShellFakes.awaitAnswer(screen.webView)

    private fun bindCard(oauthToken: String) = WebShellFakes.bindCard(paymentsUrl, oauthToken)

    @Test
    fun locationGoesOnlyToTheWebFrontsHost() {
        val answers = mutableListOf<Boolean>()
        // Records allow && retain, so an entry is true only when the origin was both granted and
        // remembered.
        val callback = GeolocationPermissions.Callback { _, allow, retain -> answers += allow && retain }

        screen.pageLoader.chromeClient.onGeolocationPermissionsShowPrompt(front.url(), callback)
        screen.pageLoader.chromeClient.onGeolocationPermissionsShowPrompt("https://other.example/", callback)

        // The entries follow the order of the prompts: the front's own URL is granted and kept,
        // and another host is refused.
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun closedWindowThatCannotGoBackStartsAnewOnTop() {
        val stack = screen.navigator
        val main = stack.current
        // Pushes a second window so that a popup sits above the main window on the stack.
        val popup = stack.push(android.webkit.WebView(activity))

        // Closing the main window when it cannot go back leaves it current and resets it to
        // about:blank instead of removing it; the pushed popup is hidden.
        screen.pageLoader.chromeClient.onCloseWindow(main.webView)

        assertEquals(main, stack.current)
        assertEquals("about:blank", shadowOf(main.webView).lastLoadedUrl)
        assertEquals(View.GONE, popup.webView.visibility)
    }

    @Test
    fun telLinkOnThePageOpensTheDialer() {
        // A minimal main-frame GET request with a user gesture; only the URL varies between calls.
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val client = shadowOf(screen.webView).webViewClient

        // false lets the WebView load front URLs itself. true means the client handled the tel:
        // link by starting an activity.
        assertFalse(client.shouldOverrideUrlLoading(screen.webView, request(front.url() + "menu")))
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, request("tel:+70000000000")))

        // nextStartedActivity takes the oldest intent started from the activity; if there is none
        // it is null and the next line throws.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+70000000000", dial.dataString)
    }
}
