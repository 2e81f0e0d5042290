/*
 * Tests AuthSdkSlothActivity against a local account backend by swapping the process-wide DI
 * component for a reflective proxy that answers only the three calls the screen makes. openScreen
 * starts the backend, registers an account and saves it locally with a master token fetched over
 * HTTP. It then installs the graph, launches the activity from its contract's intent, and pumps
 * the main looper until the WebView has loaded a page. The tests end the screen through the page's
 * JS bridge, a finish URL passed to the slab, or a failure event, and read the result back through
 * the same contract. tearDown stops the backend only when a test started it, and it always clears
 * the global component.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import backendstub.AccountBackend
import com.yandex.passport.api.limited.ValueProvider
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.ActivityDispatchersImpl
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.properties.CommonProperties
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.account.AccountComponentProvider
import com.yandex.passport.internal.account.AuthControllerProvider
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.common.CommonProviderFactory
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.core.announcing.ProvidingFactory
import com.yandex.passport.internal.core.tokens.TokenDropper
import com.yandex.passport.internal.database.AccountDatabaseHelper
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.flags.experiments.ExcluderHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsComponent
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import com.yandex.passport.internal.flags.experiments.OverridesStorage
import com.yandex.passport.internal.flags.experiments.RestrictionContext
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.methods.toCommonUid
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.sloth.SlothAuthDelegateImpl
import com.yandex.passport.internal.sloth.SlothBaseUrlProvider
import com.yandex.passport.internal.sloth.SlothDependencyProvider
import com.yandex.passport.internal.sloth.SlothReporter
import com.yandex.passport.internal.sloth.SlothUrlProviderImpl
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl
import com.yandex.passport.internal.sloth.WebAmEulaSupport
import com.yandex.passport.internal.sloth.performers.AppSignatureCommandPerformer
import com.yandex.passport.internal.sloth.performers.ClientCredentialsCommandPerformer
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsCommandPerformer
import com.yandex.passport.internal.sloth.performers.GetExperimentsCommandPerformer
import com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer
import com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodeCommandPerformer
import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer
import com.yandex.passport.internal.sloth.performers.SlothPerformer
import com.yandex.passport.internal.sloth.smartlock.SmartLockInterface
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.ActivityOrientationController
import com.yandex.passport.internal.ui.SlothUiModule
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl
import com.yandex.passport.internal.ui.sloth.ActivityFinisher
import com.yandex.passport.internal.ui.sloth.DebugInfoDelegate
import com.yandex.passport.internal.ui.sloth.OrientationLocker
import com.yandex.passport.internal.ui.sloth.PerformBinderHolder
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.ui.sloth.SlothStringRepository
import com.yandex.passport.internal.usecase.AuthQrUseCase.AuthQrRetryingUseCase
import com.yandex.passport.internal.usecase.AuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase.ShowAuthCodeAsyncUseCase
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase.UserMenuUrlAsyncUseCase
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.internal.util.DebugInfoUtil
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.sloth.command.data.AccountType
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.Theme
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import com.yandex.passport.sloth.ui.SlothFailure
import com.yandex.passport.sloth.ui.SlothJsApi
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.EnumSet
import javax.inject.Provider

/** The auth-SDK web screen, its graph answered the way the activity reaches it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthSdkSlothActivityTest {
    private val backend = AccountBackend()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Gives access to the local account store: its helper saves accounts, its retriever reads them
     * back for the graph, and flags() supplies feature flags.
     */
    private val store = AccountsSaverTest()
    /**
     * The same contract builds the launch intent and parses the finished screen's result, so both
     * ends match the way a real caller uses the screen.
     */
    private val contract = AuthSdkSlothActivity.a_2()
    /**
     * Set by openScreen; the contract-only tests never start the backend, so tearDown must not
     * stop it.
     */
    private var started = false

    @After
    fun tearDown() {
        if (started) backend.stop()
        // Clearing the global component keeps the proxy from leaking into later tests in the same
        // process.
        PassportDi.passportProcessGlobalComponent = null
    }

    @Test
    fun screenOpensTheAuthSdkPageOfTheSelectedAccountAndThePagesCloseCancelsIt() {
        val (controller, webView, _) = openScreen()

        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.startsWith(url.replace("http://", "https://") + "/auth/session/?track_id="))
        // The backend records each track_id it issues, and this one must belong to the account
        // selected in the destination.
        assertEquals("olga", backend.track(Uri.parse(page).getQueryParameter("track_id")).login)

        // A "close" message from the page ends the screen as Cancelled.
        assertEquals(SlothAuthSdkResult.Cancelled, endByPage(controller, webView, "close"))
    }

    @Test
    fun choosingTheAccountOnThePageEndsWithTheSelectedAccount() {
        val (controller, webView, account) = openScreen()

        // A "chooseAccount" message ends the screen with Success carrying the uid of the account
        // that was saved and selected.
        assertEquals(SlothAuthSdkResult.Success(account.uid), endByPage(controller, webView, "chooseAccount"))
    }

    @Test
    fun theFinishRedirectOfThePageEndsWithItsToken() {
        val (controller, _, _) = openScreen()

        // handleUrl returns true when it takes over the URL. The token is read from the fragment:
        // access_token t-1, token_type bearer, and expires_in "3600", which becomes 3600L.
        assertTrue(controller.get().component.ui.slab.content.value.handleUrl("$url/auth/finish?app_platform=android#access_token=t-1&token_type=bearer&expires_in=3600"))
        // The activity finishes from work posted to the main looper, so the test waits while
        // pumping it.
        awaitMain { controller.get().isFinishing }

        val result = shadowOf(controller.get())
        assertEquals(SlothAuthSdkResult.Token("t-1", "bearer", 3600L), contract.parseResult(result.resultCode, result.resultIntent))
    }

    @Test
    fun aFinishRedirectWithoutATokenEndsAsCancelled() {
        val (controller, _, _) = openScreen()

        // This fragment carries only an error and no access_token, so the screen has no token to
        // return.
        controller.get().component.ui.slab.content.value.handleUrl("$url/auth/finish?app_platform=android#error=access_denied")
        awaitMain { controller.get().isFinishing }

        val result = shadowOf(controller.get())
        assertEquals(SlothAuthSdkResult.Cancelled, contract.parseResult(result.resultCode, result.resultIntent))
    }

    @Test
    fun aFailedAuthShowsTheFatalErrorDialogWhoseButtonClosesTheScreen() {
        val (controller, _, _) = openScreen()
        val activity = controller.get()

        // The failure is delivered from the activity's own lifecycle scope, just as the screen's
        // UI events would arrive.
        activity.lifecycleScope.launch { activity.viewModel.session.onUiEvent(SlothFailure.FailedCurrentAuth()) }
        awaitMain { ShadowDialog.getLatestDialog() != null }
        // Showing the dialog alone must not close the screen; only its positive button does.
        assertTrue(!activity.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.isFinishing }

        // Closing through the dialog reports RESULT_CANCELED to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aTokenAndAReloginAreReadBackByTheScreensContract() {
        val uid = Uid(Environment.PRODUCTION, 42L)
        // Turns a bind action into a result code and data intent, then parses them with the
        // screen's contract, so both directions are checked against each other.
        fun readBack(action: AccountSlabBindAction) = util.ButtonBinder.createResult(action).let { contract.parseResult(it.resultCode, it.data) }

        assertEquals(SlothAuthSdkResult.Token("t-1", "bearer", 3600L), readBack(AccountSlabBindAction.Success("t-1", "bearer", 3600L)))
        assertEquals(SlothAuthSdkResult.Relogin(uid), readBack(AccountSlabBindAction.Relogin(uid)))
    }

    @Test
    fun aTokenResultWithoutItsTypeIsAnErrorNamingTheField() {
        // The extras hold a token and an expiry but no token type.
        val noType = Intent().putExtras(Bundle().apply { putString("passport-result-token", "t-1"); putLong("passport-result-expires-in", 1L) })

        // The cast fails the test if parsing returns anything other than an Error.
        val error = contract.parseResult(Activity.RESULT_OK, noType) as SlothAuthSdkResult.Error
        assertEquals("Internal error: Required response data is missing: toke type", error.error.message)
        // Result codes 392 and 5 with null data must also parse as Error instead of throwing.
        assertTrue(contract.parseResult(392, null) is SlothAuthSdkResult.Error)
        assertTrue(contract.parseResult(5, null) is SlothAuthSdkResult.Error)
    }

    /**
     * Assigned in openScreen; tests that never open the screen never read it.
     */
    private lateinit var url: String

    /** The screen opened by its contract's intent for a saved account, once its page is loaded. */
    private fun openScreen(): Triple<ActivityController<AuthSdkSlothActivity>, WebView, MasterAccount> {
        // The backend is started here instead of in a @Before, which is why tearDown checks
        // started.
        url = backend.start()
        started = true
        // The steps must run in this order: add the account to the backend, open a session,
        // exchange it for a master token, then save the account locally, all before the graph
        // reads accounts.
        val account = saveAccount(backend.addAccount("olga", "secret").uid, masterTokenOf(url, backend.newSession("olga")))
        // The graph is installed before the activity is built, because the activity gets its
        // component from the proxy set here.
        installGraph(url)
        // The destination carries the saved account's uid in its common form together with the
        // calling package, which is how the page's track ends up tied to "olga".
        val destination = Destination.AuthSdkDestination("client-1", "token",
            SlothLoginProperties("test", false, false, false, null, Theme.LIGHT, EnumSet.of(AccountType.PORTAL)),
            false, account.uid.toCommonUid(), "caller.app")
        val params = SlothParams(destination, com.yandex.passport.common.account.Environment.PRODUCTION, null, CommonProperties(emptyMap()))

        val controller = Robolectric.buildActivity(AuthSdkSlothActivity::class.java, contract.createIntent(context, params)).setup()
        // The WebView is reached through the UI object that screen() built for this activity.
        val webView = controller.get().component.ui.slab.content.value.uiController.ui.webView
        // Returns once a page has loaded; if none loads within the timeout, lastLoadedUrl stays
        // null and the callers' assertions fail.
        awaitMain { shadowOf(webView).lastLoadedUrl != null }
        return Triple(controller, webView, account)
    }

    /** The page calls the bridge with [method]; the screen's result as its caller reads it. */
    private fun endByPage(controller: ActivityController<AuthSdkSlothActivity>, webView: WebView, method: String): SlothAuthSdkResult {
        (shadowOf(webView).getJavascriptInterface("nativeAMAndroid") as SlothJsApi.WebAmJsInterface)
            .request("{\"version\":1,\"message\":\"$method\",\"requestId\":\"r1\",\"data\":{}}")
        // The request above sends a version-1 JSON message with the method name, request id "r1"
        // and empty data, just as the page would. The screen then finishes on the main looper.
        awaitMain { controller.get().isFinishing }
        val result = shadowOf(controller.get())
        // The result is parsed exactly as a caller of the screen would receive it.
        return contract.parseResult(result.resultCode, result.resultIntent)
    }

    /**
     * Pumps the main looper and sleeps 10 ms per round until done() holds or 10 seconds pass. It
     * returns quietly on timeout, so the caller's next assertion reports the failure.
     */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Tasks posted to the main thread, including coroutine steps, only run when the looper
            // is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun saveAccount(uid: Long, masterToken: MasterToken): MasterAccount {
        // The user info uses the uid the backend assigned, display name "olga", primary alias type
        // 1 and an empty avatar URL.
        val body = "{\"uid\":$uid,\"display_name\":\"olga\",\"primary_alias_type\":1,\"avatar_url\":\"\"}"
        val account = MasterAccount.create(Environment.PRODUCTION, masterToken,
            UserInfo.UserInfoFactory.create(body, null, 0L), Stash(emptyMap()), null)
        // Saving the settings lets store.retriever, which the authorization URL use case reads,
        // find this account.
        store.helper.save(account.getSettings())
        return account
    }

    private fun masterTokenOf(url: String, sessionId: String): MasterToken {
        // Exchanges the backend session for a master token; the session id travels in the client
        // cookie header.
        val request = Request.Builder().url("$url/1/bundle/oauth/token_by_sessionid")
            .header("Ya-Client-Cookie", sessionId)
            .post(FormBody.Builder().add("client_id", "id").add("client_secret", "secret").build()).build()
        // use closes the response even when parsing throws, and the body is expected to contain an
        // access_token field.
        OkHttpClient().newCall(request).execute().use { response ->
            return MasterToken(JSONObject(response.body!!.string()).getString("access_token"))
        }
    }

    private fun installGraph(url: String) {
        val dependencies = slothDependencies(url)
        val binder = PerformBinderHolder(primaryBinder())
        // The proxy implements only the component interface. Any method other than the three
        // listed throws UnsupportedOperationException with its name, so a new dependency of the
        // screen shows up at once.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            when (method.name) {
                "getSlothDependenciesFactory" -> dependencies
                "getSlothStandalonePerformConfiguration" -> binder
                "createAuthSdkSlothComponent" -> screen(args[0] as AuthSdkSlothActivityModule)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as PassportProcessGlobalComponent
        // The latch is counted down only after the component is assigned, so anything waiting on
        // it sees the proxy.
        PassportDi.latch.countDown()
    }

    /** What the graph's auth-SDK component does: its slab (CommonProviderFactory) and the UI around it (ActivityContextFactory's case 10, still out). */
    private fun screen(module: AuthSdkSlothActivityModule): AuthSdkSlothComponent {
        val activity = module.activity
        val activityProvider = Provider<Activity> { activity }
        val scopes = Provider { ActivityDispatchersImpl(CoroutineDispatchers()) }
        val accounts = AndroidAccountManagerHelper(context)
        val debugInfo = DebugInfoUtil(context, AnalyticsHelper(context, { AnalyticalIdentifiers("device-1", null) }, null, null),
            accounts, AccountsRetriever(accounts), ExperimentsStorage(TimeUtils(), context.getSharedPreferences("experiments", 0), ExcluderHolder(RestrictionContext("client"))))
        // Each get() result is cast to the parameter type that SlothDependenciesFactory takes, so
        // if the wrong object is provided the cast fails at runtime.
        val factory = SlothDependenciesFactory(activity, ProvidingFactory(SlothUiModule.InstanceHolder.INSTANCE, 10).get() as SlothStringRepository,
            scopes.get(), OrientationLocker(ActivityOrientationController(activity)), DebugInfoDelegate(debugInfo),
            AccountComponentProvider(activityProvider, scopes, 10).get() as com.yandex.passport.internal.ui.bouncer.model.NetworkStatus)
        // The dependencies factory and the finisher are handed over as Providers, so they are only
        // read when the slab is created by get() below.
        val slab = CommonProviderFactory(Provider { factory }, Provider { ActivityFinisher(activity) }, 5)
        val ui = AuthSdkSlothUi(slab.get() as AuthSdkSlothSlab)
        // The component answers only params and ui, which is all the proxy ever returns it for.
        return object : AuthSdkSlothComponent {
            override fun getParams() = module.slothParams
            override fun getUi() = ui
        }
    }

    private fun slothDependencies(url: String): SlothDependencyProvider {
        val dispatchers = CoroutineDispatchers()
        // Every URL resolves to the backend, so all requests and pages go to it; the close-webview
        // URL is a path under the same base.
        val urls = object : BaseUrlDispatcher {
            override fun prepare(environment: Environment) = Unit
            override fun getBackendUrl(environment: Environment) = url
            override fun getAppLinkUrl(environment: Environment, clientId: String?) = url
            override fun getFrontendUrl(environment: Environment, tld: String?) = url
            override fun getSocialUrl(environment: Environment) = url
            override fun getCloseWebviewUrl(environment: Environment) = "$url/closewebview"
            override fun getYandexUrl() = url
            override fun getWebamUrl(environment: Environment) = url
        }
        val app = object : ClientCredentials {
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        }
        val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        // Token requests use no-op analytics and the same URL dispatcher, so they also reach the
        // backend.
        val request = AuthXTokenRequest(dispatchers, http, AuthReporterImpl(AnalyticsTracker { _, _ -> }),
            AuthXTokenRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)))
        val language = UiLanguageProviderImpl(context, LocaleHelper(AuthProperties.Builder().build()))
        // Uses store.retriever, so the authorization URL is built from the master token of the
        // account saved by saveAccount.
        val authUrl = GetAuthorizationUrlUseCase(dispatchers, store.retriever, urls, request)
        val dropper = TokenDropper(PassportDatabaseHelper(context), AccountDatabaseHelper(context), EventReporter2(AnalyticsTracker { _, _ -> }),
            PushSubscriptionScheduler(dispatchers, PreferenceStorage(context)) { null }, store.retriever)
        // Only the authorization URL paths are real; the QR, auth-code and user-menu use cases
        // come from unreached.
        val pages = SlothUrlProviderImpl(authUrl, unreached(AuthQrRetryingUseCase::class.java), unreached(ShowAuthCodeAsyncUseCase::class.java),
            AuthorizationUrlUseCase(dispatchers, authUrl, language, urls, dropper), unreached(UserMenuUrlAsyncUseCase::class.java))
        val flags = store.flags()
        // The cookie login use case is also created without a constructor, since the auth-SDK page
        // never reaches it.
        return SlothDependencyProvider(context, dispatchers, SlothAuthDelegateImpl(unreached(AuthByCookieUseCase::class.java)), pages,
            SlothBaseUrlProvider(urls), WebAmEulaSupport(context, AuthProperties.Builder().build()), flags,
            SlothReporter({ _, _ -> }, ReportingFeature(flags)), language, SlothWebParamsProviderImpl(AnalyticsHelper(context, null, "client", "device"), app))
    }

    private fun primaryBinder(): PrimarySlothPerformBinder {
        val properties = AuthProperties.Builder().build()
        val tracker = object : AnalyticsTracker(null) {
            override fun trackEvent(event: Any?, params: Map<String, String>?) = Unit
        }
        val overrides = OverridesStorage(context)
        // Smart Lock requests always fail and saves always return false, so credential commands
        // from the page get a negative answer.
        val noSmartLock = object : SmartLockInterface {
            override fun start(activity: androidx.fragment.app.FragmentActivity) = Unit
            override suspend fun request(): Result<SmartLockInterface.Credentials> = Result.failure(SmartLockInterface.SmartLockException("none"))
            override suspend fun save(credentials: SmartLockInterface.Credentials) = false
        }
        // Each performer is wrapped in a Provider that always returns the same instance, and the
        // provider's result is cast to PrimarySlothPerformBinder.
        return AuthControllerProvider(of(CustomEulaStringsCommandPerformer(WebAmEulaSupport(context, properties))),
            of(GetOtpCommandPerformer(ValueProvider { "424242" })), of(PhoneRegionCodeCommandPerformer(context)),
            of(GetSmsCommandPerformer(context, SmsRetrieverHelper(context, PreferenceStorage(context)), ZentavioStatefulReporter(tracker),
                ActivityDispatchersImpl(CoroutineDispatchers()))),
            of(AppSignatureCommandPerformer(context)), of(SlothPerformer(properties)), of(RequestLoginCredentialsCommandPerformer(noSmartLock)),
            of(ClientCredentialsCommandPerformer(properties, AnalyticsHelper(context, null, "client", "device"))),
            of(GetExperimentsCommandPerformer(ExperimentsComponent(overrides, store.flags()))),
            of(SaveLoginCredentialsCommandPerformer(noSmartLock)), 1).get() as PrimarySlothPerformBinder
    }

    /**
     * Wraps an existing object in a Provider that returns that same instance on every call.
     */
    private fun <T> of(value: T) = Provider { value }

    /** The QR, auth-code and user-menu pages and the cookie login, which the auth-SDK page never reaches: made without their graphs. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unreached(type: Class<T>): T {
        // allocateInstance creates an object without running any constructor, so all its fields
        // keep their default null or zero values.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }
}
