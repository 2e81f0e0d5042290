package app.di

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import app.api.CheckoutApi
import app.api.MetricaReporter
import app.api.ScreenTracker
import app.config.AccountConfig
import app.config.ProxyConfig
import app.config.SdkConfig
import app.pridetia.PrideTia
import app.webview.WebViewPresenter
import attribution.AdjustDelegate
import backendstub.WebFront
import com.yandex.go.platform.di.InternalActivityComponent
import com.yandex.go.ui.PlatformActivity
import com.yandex.passport.internal.Environment
import config.DefaultProfile
import deviceinfo.DeviceInfoDelegateImpl
import graph.AppGraph
import kotlinx.coroutines.c1_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pagestate.PageState
import platform.activity.result.ExternalActivityResultController
import registry.AppRegistry
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class WebContentScreenTest {
    private lateinit var front: WebFront
    private lateinit var activity: PlatformActivity
    private lateinit var screen: WebContentScreen

    private val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) {}
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {}
    }

    private val checkout = object : CheckoutApi {
        override fun getTimeMillis() = 0L
        override suspend fun autoLogin(): Result<app.bridge.models.UserInfoData> = Result.failure(IllegalStateException())
        override fun isReady() = true
        override suspend fun bindPhone(p0: app.bridge.models.PhoneData): Result<Unit> = Result.success(Unit)
        override fun getVersion() = "1"
        override suspend fun login(): Result<app.bridge.models.UserInfoData> = Result.failure(IllegalStateException())
        override suspend fun logout(): Result<Unit> = Result.success(Unit)
        override suspend fun updateSession(): Result<Unit> = Result.success(Unit)
        override fun getAppInfo(): Any? = null
        override fun isDebugMode() = false
    }

    @Before
    fun setUp() {
        front = WebFront(Paths.get("stubs/web"))
        // The web front's address is the base-URL setting the platform reads.
        val config = AccountConfig(DefaultProfile.INSTANCE, object : ui.login.LoginHost {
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
            override fun isBlocked(urls: com.yandex.go.features.bradenix.PlatformUrls?) = false
        })
        val tracker = object : ScreenTracker {
            override fun setScreenName(str: String) {}
            override fun getTracker() = null
        }
        PrideTia.platform = AppComponent(
            RuntimeEnvironment.getApplication(), c1_2.a, SdkConfig(listOf("eats"), config, DefaultProfile.INSTANCE), 2,
            DeviceInfoDelegateImpl(null), metrica, AdjustDelegate(), null, ProxyConfig(DefaultProfile.INSTANCE), tracker,
        )
        AppRegistry.appComponent = AppGraph(ExternalActivityResultController(), "agent")
        activity = Robolectric.buildActivity(PlatformActivity::class.java).get()
        val component = InternalActivityComponent(activity, null, null, checkout, null, metrica, null, 0, null, null)
        screen = activity.openWebContent(component, FrameLayout(activity))
    }

    @After
    fun tearDown() {
        front.stop()
        PrideTia.platform = null
        AppRegistry.appComponent = null
        // The deeplink handler's intent observer is shared per process: end the one this screen started.
        val observer = deeplink.DeeplinkHandler::class.java.getDeclaredField("observerJob").apply { isAccessible = true }
        (observer.get(null) as kotlinx.coroutines.Job?)?.cancel()
        observer.set(null, null)
    }

    @Test
    fun mainScreenLoadsTheWebFront() {
        assertEquals(front.url(), shadowOf(screen.webView).lastLoadedUrl)
        assertTrue((screen.lazyStatusBar.value as WebViewPresenter).state is PageState.Loading)
    }

    @Test
    fun locationGoesOnlyToTheWebFrontsHost() {
        val answers = mutableListOf<Boolean>()
        val callback = GeolocationPermissions.Callback { _, allow, retain -> answers += allow && retain }

        screen.pageLoader.chromeClient.onGeolocationPermissionsShowPrompt(front.url(), callback)
        screen.pageLoader.chromeClient.onGeolocationPermissionsShowPrompt("https://other.example/", callback)

        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun closedWindowThatCannotGoBackStartsAnewOnTop() {
        val stack = screen.navigator
        val main = stack.current
        val popup = stack.push(android.webkit.WebView(activity))

        screen.pageLoader.chromeClient.onCloseWindow(main.webView)

        assertEquals(main, stack.current)
        assertEquals("about:blank", shadowOf(main.webView).lastLoadedUrl)
        assertEquals(View.GONE, popup.webView.visibility)
    }

    @Test
    fun telLinkOnThePageOpensTheDialer() {
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val client = shadowOf(screen.webView).webViewClient

        assertFalse(client.shouldOverrideUrlLoading(screen.webView, request(front.url() + "menu")))
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, request("tel:+70000000000")))

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+70000000000", dial.dataString)
    }
}
