/*
 * Builds Sloth sessions from SlothDependencies2 with fixed pages under passport.test and drives
 * them through Robolectric. The tests cover loading a destination's page, answering JavaScript
 * bridge messages, handling a page HTTP error, classifying navigations, and failing or cancelling
 * URL resolution. session() wires every dependency with fixed values, records analytics results
 * into results, and returns the Sloth provided by SlothComponent. The UI tests call
 * start(Dispatchers.Main) and bind a SlothSlab to the interactor, then idle the main looper so
 * queued work runs before the WebView shadow is checked. The remaining tests call buildUrl,
 * stateFlow and handleJsCall directly, without any UI.
 */
package com.yandex.passport.sloth

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.activity.ComponentActivity
import com.yandex.passport.common.ResourceHandle
import com.yandex.passport.common.account.AccountInfoProvider
import com.yandex.passport.common.account.Environment
import com.yandex.passport.common.account.EnvironmentHolder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.properties.CommonProperties
import com.yandex.passport.common.url.Url
import com.yandex.passport.common.value.Uuid
import com.yandex.passport.sloth.command.data.AccountType
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothCookie
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.Theme
import com.yandex.passport.sloth.dependencies.BaseUrlProvider
import com.yandex.passport.sloth.dependencies.SlothAuthDelegate
import com.yandex.passport.sloth.dependencies.SlothDependencies2
import com.yandex.passport.sloth.dependencies.SlothEventReporter
import com.yandex.passport.sloth.dependencies.SlothFlags
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.dependencies.SlothUrlProvider
import com.yandex.passport.sloth.dependencies.SlothWebParamsProvider
import com.yandex.passport.sloth.ui.NetworkState
import com.yandex.passport.sloth.ui.ReportingWishConsumer
import com.yandex.passport.sloth.ui.SlothBackAction
import com.yandex.passport.sloth.ui.SlothJsApi
import com.yandex.passport.sloth.ui.SlothSlab
import com.yandex.passport.sloth.ui.SlothUiController
import com.yandex.passport.sloth.ui.SlothUiData
import com.yandex.passport.sloth.ui.SlothUiReporter
import com.yandex.passport.sloth.ui.WebViewComponent
import com.yandex.passport.sloth.ui.dependencies.OrientationDependency
import com.yandex.passport.sloth.ui.string.SlothStringKey
import com.yandex.passport.sloth.ui.string.StringRepository
import com.yandex.passport.sloth.ui.webview.SlothWebViewController
import com.yandex.passport.sloth.ui.webview.WebViewState
import com.yandex.passport.sloth.url.SlothUrl
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer2
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandType
import com.yandex.passport.sloth.command.JsonSlothCommand
import com.yandex.passport.sloth.command.data.CustomEulaStringsData
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.dependencies.SlothPerformBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import java.util.EnumSet
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class SlothTest {
    /**
     * reportResult fills this list in every session a test builds.
     */
    private val results = mutableListOf<SlothAnalyticsEvent>()

    /**
     * urlProvider defaults to NoUrls, which fails every URL request with "no session". binders
     * supply performers for host commands.
     */
    private fun session(destination: Destination, urlProvider: SlothUrlProvider = NoUrls, binders: List<SlothPerformBinder> = emptyList()): Sloth {
        val dependencies = SlothDependencies2(
            RuntimeEnvironment.getApplication(), CoroutineDispatchers(), object : SlothAuthDelegate {
                // Account lookup always fails, so no test here can rely on a fetched account.
                override suspend fun fetchAccount(slothCookie: SlothCookie, str: String): Result<AccountInfoProvider> = Result.failure(IllegalStateException())
            },
            urlProvider, Pages, { it.contains("/eula") }, SlothFlags(false, emptyList(), null),
            object : SlothEventReporter {
                override fun reportError(throwable: Throwable) = Unit
                override fun reportEvent(str: String, map: Map<String, String>) = Unit
                // Only reportResult records anything. Errors and plain events are dropped.
                override fun reportResult(event: SlothAnalyticsEvent) { results += event }
            },
            { Locale.US },
            object : SlothWebParamsProvider {
                override suspend fun getUuid(): Uuid? = null
                override suspend fun logEvent(): Map<String, String> = emptyMap()
            },
        )
        // Every session uses the TESTING environment. The app_platform property shows up as the
        // last query parameter of the loaded page in the first test.
        val params = SlothParams(destination, Environment.TESTING, null, CommonProperties(mapOf("app_platform" to "android")))
        // The session does not start here. Each test calls start itself, or never does.
        return SlothComponent(dependencies, params, SlothPerformConfiguration(binders)).rootProvider.get()
    }

    @Test
    fun opensThePageOfTheDestinationAndAnswersTheBridge() {
        // Source "test", the LIGHT theme and the PORTAL account type appear as source, theme and
        // reg_type in the expected URL.
        val properties = SlothLoginProperties("test", false, false, false, null, Theme.LIGHT, EnumSet.of(AccountType.PORTAL))
        val sloth = session(Destination.LoginDestination("alice", properties))
        val activity = Robolectric.setupActivity(ComponentActivity::class.java)
        // Every string key resolves to one framework string, so no app resources are needed.
        val strings = object : StringRepository {
            override fun getResourceId(key: SlothStringKey) = android.R.string.unknownName
            override fun getResourceIdByName(name: String) = android.R.string.unknownName
        }
        val reporter = SlothUiReporter()
        val controller = SlothUiController(WebViewComponent(activity, strings), strings, reporter)
        val wishes = ReportingWishConsumer({ }, reporter)
        // The last argument returns null for the network-state flow. The error test passes an
        // empty flow instead.
        val slab = SlothSlab(activity, controller, SlothJsApi(), strings, OrientationDependency { ResourceHandle { } }, wishes, { }, SlothWebViewController(controller, wishes, reporter), WebViewState(), reporter, { null })
        activity.setContentView(slab.view)

        // The session runs on the main dispatcher, so its work waits until the looper is idled
        // below.
        sloth.start(Dispatchers.Main)
        slab.bindData(SlothUiData(sloth.interactor))
        slab.bind()
        // Idling runs the queued main-thread work, including the page load, before the URL is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        val webView = Shadows.shadowOf(controller.webView)
        // mode=login and login=alice follow from LoginDestination. The string is compared whole,
        // so the parameter order matters.
        assertEquals(
            "https://passport.test/am?mode=login&reg_type=portal&theme=light&source=test&login=alice&app_platform=android",
            webView.lastLoadedUrl,
        )
        // This is the object registered under SlothJsApi.NAME for page scripts to call.
        val bridge = webView.getJavascriptInterface(SlothJsApi.NAME) as SlothJsApi.WebAmJsInterface
        // A ready message with request id r1. The reply must carry the same id back.
        bridge.request("""{"version":1,"message":"ready","requestId":"r1","data":{"status":"ok"}}""")
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // The answer is delivered by evaluating nativeAMResponse with the request id and an empty
        // object.
        assertEquals("window.nativeAMResponse(\"r1\", {});", webView.lastEvaluatedJavascript)
        // The ready message must also produce a RegistrationStarted analytics result.
        assertTrue(results.any { it is SlothAnalyticsEvent.RegistrationStarted })
    }

    @Test
    fun aPageThatFailsWithAnHttpErrorEndsOnTheErrorScreenWhoseButtonCloses() {
        val properties = SlothLoginProperties("test", false, false, false, null, Theme.LIGHT, EnumSet.of(AccountType.PORTAL))
        val sloth = session(Destination.LoginDestination("alice", properties))
        val activity = Robolectric.setupActivity(ComponentActivity::class.java)
        val strings = object : StringRepository {
            override fun getResourceId(key: SlothStringKey) = android.R.string.unknownName
            override fun getResourceIdByName(name: String) = android.R.string.unknownName
        }
        val reporter = SlothUiReporter()
        val controller = SlothUiController(WebViewComponent(activity, strings), strings, reporter)
        // Records every back action the UI asks for, in order.
        val wishes = mutableListOf<SlothBackAction>()
        val wishConsumer = ReportingWishConsumer({ wishes += it }, reporter)
        // Here the network-state provider returns an empty flow that never emits.
        val slab = SlothSlab(activity, controller, SlothJsApi(), strings, OrientationDependency { ResourceHandle { } }, wishConsumer, { }, SlothWebViewController(controller, wishConsumer, reporter), WebViewState(), reporter, { MutableSharedFlow<NetworkState>() })
        activity.setContentView(slab.view)
        sloth.start(Dispatchers.Main)
        slab.bindData(SlothUiData(sloth.interactor))
        slab.bind()
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        // The request is a main-frame GET for the page itself.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://passport.test/am")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // This calls the WebViewClient's HTTP error hook directly with a 500 response, with no
        // real network involved.
        Shadows.shadowOf(controller.webView).webViewClient
            .onReceivedHttpError(controller.webView, request, WebResourceResponse("text/html", "utf-8", 500, "Server Error", emptyMap(), null))
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // After the error, the WebView is hidden and the error text is shown.
        assertEquals(View.GONE, controller.webView.visibility)
        assertEquals(View.VISIBLE, controller.ui.layout.errorText.visibility)

        controller.ui.layout.backButton.performClick()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // One click must ask for CANCEL exactly once.
        assertEquals(listOf(SlothBackAction.CANCEL), wishes)
    }

    @Test
    fun navigationsOutsideTheFlowOpenOutside() {
        // Classifying URLs needs no start() and no UI.
        val sloth = session(Destination.BearDestination("https://passport.test/bear", Theme.LIGHT))

        // A URL under /am gives EmptyCommand.
        assertEquals(SlothUrl.EmptyCommand.INSTANCE, sloth.buildUrl("https://passport.test/am/next"))
        // The eula URL opens outside even though it shares the host with the flow's pages.
        assertEquals(SlothUrl.ExternalUrlCommand("https://passport.test/eula", false), sloth.buildUrl("https://passport.test/eula"))
        // A non-web scheme such as tel: also opens outside.
        assertEquals(SlothUrl.ExternalUrlCommand("tel:+15550100", false), sloth.buildUrl("tel:+15550100"))
    }

    @Test
    fun aPageWithoutUrlEndsTheFlowWithTheError() {
        // An EnvironmentHolder for uid 42 in TESTING.
        val uid = object : EnvironmentHolder {
            override fun getEnvironment() = Environment.TESTING
            override fun getValue() = 42L
        }
        // The default NoUrls provider makes the authorization URL for this push page fail with "no
        // session".
        val sloth = session(Destination.WebUrlPushDestination("https://passport.test/push", uid, Theme.LIGHT))

        sloth.start(Dispatchers.Main)
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        // The failure message reaches the state flow as a ShowErrorAndCloseCommand with the same
        // text, and it is the only replayed state.
        assertEquals(listOf(SlothUrl.ShowErrorAndCloseCommand("no session")), sloth.stateFlow().replayCache)
    }

    @Test
    fun closingTheSessionStopsResolvingItsPage() {
        val uid = object : EnvironmentHolder {
            override fun getEnvironment() = Environment.TESTING
            override fun getValue() = 42L
        }
        // This is set in the finally block. awaitCancellation completes only by cancellation, so
        // reaching finally means the request was cancelled.
        var cancelled = false
        // Delegates everything to NoUrls except getAuthorizationUrl, which suspends until
        // cancelled.
        val waiting = object : SlothUrlProvider by NoUrls {
            override suspend fun getAuthorizationUrl(environment: EnvironmentHolder, locale: Locale, returnUrl: String): Result<Url> =
                try { awaitCancellation() } finally { cancelled = true }
        }
        val sloth = session(Destination.WebUrlPushDestination("https://passport.test/push", uid, Theme.LIGHT), waiting)

        sloth.start(Dispatchers.Main)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // close() must cancel the pending resolution. Idling afterwards lets the cancellation run
        // the finally block.
        sloth.close()
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        assertTrue(cancelled)
        // The empty replay cache shows that neither a URL nor an error was published.
        assertTrue(sloth.stateFlow().replayCache.isEmpty())
    }

    @Test
    fun hostCommandsGetTheirDataFromThePage() {
        // The performer echoes back the keys it received, so the reply proves the page's data was
        // parsed into CustomEulaStringsData.
        val eula = object : CommandPerformer2<Any?> {
            override suspend fun performCommand(slothParams: SlothParams?, data: Any?): CommandResult<SlothCommand, CommandError> =
                CommandResult.Success(JsonSlothCommand(JSONObject().put("keys", JSONArray((data as CustomEulaStringsData).keys))))
        }
        // Supplies a performer only for GetCustomEulaStrings and returns null for every other
        // command type.
        val binder = object : SlothPerformBinder {
            @Suppress("UNCHECKED_CAST")
            override fun <D> getPerformer(commandType: CommandType): CommandPerformer2<D>? =
                if (commandType == CommandType.GetCustomEulaStrings) eula as CommandPerformer2<D> else null
        }
        val sloth = session(Destination.BearDestination("https://passport.test/bear", Theme.LIGHT), binders = listOf(binder))

        // handleJsCall suspends and returns the reply script, so runBlocking is enough and no
        // looper idling is needed.
        val script = runBlocking { sloth.handleJsCall("""{"version":1,"message":"getCustomEulaStrings","requestId":"r9","data":{"keys":["taxi"]}}""") }
        // No binder here handles getSms.
        val unknown = runBlocking { sloth.handleJsCall("""{"version":1,"message":"getSms","requestId":"r10","data":{}}""") }

        assertEquals("window.nativeAMResponse(\"r9\", {\"keys\":[\"taxi\"]});", script)
        // An unhandled message still gets a reply under its request id, carrying an
        // UnsupportedMethod error.
        assertEquals("window.nativeAMResponse(\"r10\", {\"error\":\"UnsupportedMethod\"});", unknown)
    }

    /**
     * Fixed pages under passport.test. getAuthorizationUrl appends the suffix to /auth.
     */
    private object Pages : BaseUrlProvider {
        override fun getUserIdUrl(environment: Environment) = "https://passport.test/id"
        override fun getAuthorizationUrl(environment: Environment, suffix: String) = "https://passport.test/auth$suffix"
        override fun getBaseUrl(environment: Environment) = "https://passport.test"
    }

    /**
     * Every URL request fails with an IllegalStateException whose message, "no session", the push
     * test expects in its error command.
     */
    private object NoUrls : SlothUrlProvider {
        private fun none(): Result<Url> = Result.failure(IllegalStateException("no session"))
        override suspend fun getAuthorizationUrl(environment: EnvironmentHolder, locale: Locale, returnUrl: String) = none()
        override suspend fun getAuthCodeUrl(scope: String, environment: EnvironmentHolder) = none()
        override suspend fun getAuthSdkUrl(authSdkDestination: Destination.AuthSdkDestination) = none()
        override suspend fun getAuthQrUrl(url: String, environment: EnvironmentHolder) = none()
        override suspend fun getUserMenuUrl(environment: Environment, returnUrl: String) = none()
    }
}
