/*
 * Runs the real PlatformActivity under Robolectric against a local web front. It checks that links
 * and push taps end up as window.externalNavigation scripts in the screen's WebView. The ScriptLog
 * shadow records every script the WebView evaluates; tests wait on that log, then call the
 * registered JsNativeApi directly as the page would, first webViewReady and then getAdCampaignId.
 * Links pass through DeeplinkActivity, whose started intent goes to start, which mimics
 * single-task delivery to an open screen. Pushes pass through FirebasePushService and the shown
 * notification's content intent. State that outlives one activity, such as the link observer, open
 * screens and the front URL property, is reset around each test or class.
 */
package com.yandex.go.push.factory.internal

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import backendstub.WebFront
import com.google.firebase.messaging.RemoteMessage
import com.yandex.go.platform.js_api.JsNativeApi
import com.yandex.go.push.firebase.internal.FirebasePushService
import com.yandex.go.ui.PlatformActivity
import com.yandex.metrica.YandexMetricaInternal
import java.nio.file.Paths
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/** Links into the app: a link in its scheme (cold, to the open main screen, after it closed) and a tapped push reach the page on show. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeeplinkActivityTest.ScriptLog::class])
class DeeplinkActivityTest {

    /** The web view's scripts in the order the app ran them. */
    @Implements(WebView::class)
    class ScriptLog : ShadowWebView() {
        /**
         * Held per shadow, so each WebView keeps its own log.
         */
        val scripts = mutableListOf<String>()

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts += script
            // Still passes the script on, so the base shadow's last evaluated script and callbacks
            // keep working.
            super.evaluateJavascript(script, callback)
        }
    }

    companion object {
        private lateinit var front: WebFront

        @JvmStatic
        @BeforeClass
        fun pointTheMainScreenAtTheStandIn() {
            // Read when the Application starts.
            front = WebFront(Paths.get("stubs/web"))
            System.setProperty("app.webFrontUrl", front.url())
        }

        @JvmStatic
        @AfterClass
        fun stopTheStandIn() {
            // Both are undone so later test classes start without this URL.
            System.clearProperty("app.webFrontUrl")
            front.stop()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every screen opened here, so teardown can destroy them; a test that destroys one itself must
     * remove it.
     */
    private val screens = mutableListOf<ActivityController<PlatformActivity>>()

    /**
     * setup() runs create, start and resume; the controller is recorded before it is returned.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(PlatformActivity::class.java, intent).setup().also(screens::add)

    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, PlatformActivity::class.java)

    /** The exported link activity takes the link and starts the main screen. */
    private fun throughLinkActivity(link: Intent): Intent {
        val deeplinkActivity = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
        // The link activity finishes in the same pass, and its one started intent is what the OS
        // would deliver next.
        assertTrue(deeplinkActivity.isFinishing)
        return shadowOf(deeplinkActivity).nextStartedActivity
    }

    /** The OS starts the main screen: an open one of the manifest's single-task launch mode takes the intent in onNewIntent. */
    private fun start(next: Intent): PlatformActivity {
        val running = screens.lastOrNull()
        // Reads the manifest launch mode of the target component, so the intent must be explicit;
        // only a single-task target reuses the latest open screen through newIntent, otherwise a
        // new screen is opened.
        if (running != null && app.packageManager.getActivityInfo(next.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            return running.newIntent(next).get()
        }
        return open(next).get()
    }

    /** The page of [screen] is sent to the link and reads its campaign id. */
    private fun assertReached(screen: PlatformActivity, link: String, campaign: String) {
        // The link arrives as internal_deeplink, with the whole link as its payload.
        await { "window.externalNavigation({\"type\":\"internal_deeplink\",\"payload\":\"$link\"})" in scripts(screen) }
        bridge(screen).call("pridetia.app.getAdCampaignId", "c1", "[]")
        // The expected id is the link's adCampaignId value, for example camp-7 from
        // ?adCampaignId=camp-7, and the call id c1 ties the reply to this request.
        await { scripts(screen).any { it.startsWith("window.__pridetia.resolve(\"pridetia.app.getAdCampaignId\",\"c1\",\"$campaign\"") } }
    }

    /** The notification a push shows; its tap is the intent it holds. */
    private fun tapOfPush(vararg data: Pair<String, String>): Intent {
        val push = Robolectric.buildService(FirebasePushService::class.java).create().get()
        // The service turns the message data into a notification posted to the system notification
        // manager.
        push.onMessageReceived(RemoteMessage.Builder("app@push").setData(mapOf(*data)).build())
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // single() fails unless exactly one notification was posted; its saved intent is what a
        // tap would start.
        return shadowOf(notifications.single().contentIntent).savedIntent
    }

    /** The app graph's result controller is one per process: an open screen would keep taking later tests' requests. */
    @After
    fun closeMainScreens() {
        // Destroying each screen ends its hold on the shared result controller.
        screens.forEach { it.pause().stop().destroy() }
    }

    @Before
    @After
    fun endTheSharedLinkObserver() {
        // The link observer is started once per process, by the first main screen.
        val observer = deeplink.DeeplinkHandler::class.java.getDeclaredField("observerJob").apply { isAccessible = true }
        (observer.get(null) as kotlinx.coroutines.Job?)?.cancel()
        // The job is cancelled and the static field cleared, so the next main screen starts a new
        // observer; it also runs before each test, since an earlier class may have left one
        // running.
        observer.set(null, null)
    }

    @Before
    fun letTheAppStart() {
        // The analytics SDK's start, posted to the main thread, hands out the uuid the main screen's push workers send.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the app's background work until the condition holds. */
    private fun await(condition: () -> Boolean) {
        // Up to 100 rounds of idling the main looper and sleeping 50 ms, about five seconds, then
        // one last check that fails with a message.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }

    /**
     * Extracting gives a ScriptLog because the class config installs it as the WebView shadow.
     */
    private fun scripts(screen: PlatformActivity) = Shadow.extract<ScriptLog>(screen.webContentScreen.webView).scripts

    private fun bridge(screen: PlatformActivity) =
        shadowOf(screen.webContentScreen.webView).getJavascriptInterface(JsNativeApi.INTERFACE_NAME) as JsNativeApi

    /** The page tells the app it is ready through the bridge the main screen registered. */
    private fun pageReady(screen: PlatformActivity) {
        bridge(screen).call("pridetia.app.webViewReady", "r1", "[]")
    }

    @Test
    fun linkInTheAppsSchemeOpensTheMainScreenAtIt() {
        val link = "com.yango.eats://restaurant/42?adCampaignId=camp-7"
        // The intent is limited to this package, so the resolution below checks this app's
        // manifest alone.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val resolved = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
        assertEquals(DeeplinkActivity::class.java.name, resolved.name)
        // The app-scheme browsable VIEW intent resolves to DeeplinkActivity only, and that
        // activity must be exported for other apps to reach it.
        assertTrue(resolved.exported)
        val other = Intent(Intent.ACTION_VIEW, Uri.parse("ftp://other.example/x")).setPackage(app.packageName)
        // A link in another scheme resolves to no activity of this app.
        assertTrue(app.packageManager.queryIntentActivities(other, 0).isEmpty())

        // setClassName makes the resolved intent explicit before the link activity is built with
        // it.
        val screen = start(throughLinkActivity(view.setClassName(app, resolved.name)))
        pageReady(screen)
        assertReached(screen, link, "camp-7")
    }

    @Test
    fun linkSentToTheOpenMainScreenReachesThePageAndAnotherSchemeIsIgnored() {
        // The test continues with the instance produced by recreate, so delivery to a recreated
        // screen is what gets checked.
        val controller = open(launcher).recreate()
        val screen = controller.get()
        pageReady(screen)
        // Waits until the page's first scripts ran, so the link below is not mixed with startup.
        await { scripts(screen).isNotEmpty() }

        val link = "com.yango.eats://restaurant/42?adCampaignId=warm-7"
        // assertSame proves the single-task path handed the link to the screen already open.
        assertSame(screen, start(throughLinkActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeeplinkActivity::class.java))))
        assertReached(screen, link, "warm-7")
        // The log is emptied, so the next check sees only the next link's script.
        scripts(screen).clear()

        // A link sent straight to the screen, not through the link activity, arrives as
        // external_deeplink.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.yango.eats://order/55")))
        await { scripts(screen).isNotEmpty() }
        assertEquals(listOf("window.externalNavigation({\"type\":\"external_deeplink\",\"payload\":\"com.yango.eats://order/55\"})"),
            scripts(screen))

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("ftp://other.example/x")))
        // An ignored scheme produces no script to wait for, so the wait is for the analytics event
        // that carries its url, read under the class lock.
        await { synchronized(YandexMetricaInternal::class.java) { YandexMetricaInternal.events.any { it.attributes?.get("url") == "ftp://other.example/x" } } }
        shadowOf(Looper.getMainLooper()).idle()
        // After a final idle, the log still holds only the external_deeplink script.
        assertEquals(1, scripts(screen).size)
    }

    @Test
    fun tappedPushWithAPayloadHandsItToThePage() {
        val screen = open(tapOfPush("text" to "Hi", "payload" to "{\"screen\":\"orders\"}")).get()
        pageReady(screen)

        // The push payload, itself JSON, is passed as one string with its quotes escaped again.
        await { "window.externalNavigation({\"type\":\"push\",\"payload\":\"{\\\"screen\\\":\\\"orders\\\"}\"})" in scripts(screen) }
    }

    @Test
    fun tappedPushWithANestedPayloadHandsItWholeToThePage() {
        val screen = open(tapOfPush("text" to "Hi", "payload" to "{\"screen\":\"orders\",\"params\":{\"filter\":{\"kind\":\"fast\"}}}")).get()
        pageReady(screen)

        // Nested objects reach the page whole inside the escaped string.
        await { "window.externalNavigation({\"type\":\"push\",\"payload\":\"{\\\"screen\\\":\\\"orders\\\",\\\"params\\\":{\\\"filter\\\":{\\\"kind\\\":\\\"fast\\\"}}}\"})" in scripts(screen) }
    }

    @Test
    fun linkAfterTheMainScreenWasClosedReachesTheNewScreensPage() {
        val first = open(launcher)
        first.get().finish()
        first.pause().stop().destroy()
        // Removed, so start opens a new screen instead of sending newIntent to a destroyed one.
        screens.remove(first)

        val link = "com.yango.eats://order/555?adCampaignId=summer"
        val screen = start(throughLinkActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeeplinkActivity::class.java)))
        pageReady(screen)
        assertReached(screen, link, "summer")
    }

    @Test
    fun tappedLinkPushWhileTheAppIsOpenReachesTheOpenScreensPage() {
        val screen = open(launcher).get()
        pageReady(screen)

        val link = "com.yango.eats://order/56?adCampaignId=push-56"
        // A push with a deeplink entry is tapped into the link activity and then, being
        // single-task, handed to the same open screen.
        assertSame(screen, start(throughLinkActivity(tapOfPush("text" to "On its way", "deeplink" to link))))
        assertReached(screen, link, "push-56")
    }
}
