/*
 * Drives the auth SDK activity under Robolectric against two local account backends, one answering
 * for PRODUCTION and one for TEAM_PRODUCTION. setUp switches the web flow off, builds a
 * process-wide dependency graph as a reflective proxy over a map of getter names, and counts down
 * PassportDi.latch; tearDown stops both backends and clears the graph. Each test stores an account
 * with saveAccount or loggedIn, then opens AuthSdkActivity with properties that name that uid. It
 * pumps the main looper through waitFor until the consent content shows or the activity finishes,
 * and then checks the result intent, or the relogin intent the activity started.
 */
package com.yandex.passport.internal.ui.authsdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import backendstub.AccountBackend
import com.yandex.passport.R
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.features.Features
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.features.SlothFeature
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.requester.ImageLoadingClient
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RouterParams
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * The native consent screen of the auth SDK, opened where the web flow is switched off: it asks the
 * account's consent for the client's scopes and hands the token back; a refused master token sends
 * the user to log in again.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSdkConsentScreenTest {
    /**
     * Both backends are started in field initializers, so JUnit's fresh instance per test method
     * gives every test its own pair of servers, which tearDown stops.
     */
    private val backend = AccountBackend()
    private val url = backend.start()
    private val teamBackend = AccountBackend()
    private val teamUrl = teamBackend.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Supplies the retriever, updater, flags and reporters that the graph and saveAccount share,
     * so an account saved by a test is the one the activity finds.
     */
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    private val client = OkHttpClient()
    /**
     * Every URL kind resolves to the production backend, except the backend URL for
     * TEAM_PRODUCTION, which goes to teamUrl; the cross-environment test depends on this split.
     */
    private val urls = object : BaseUrlDispatcher {
        override fun prepare(environment: Environment) = Unit
        override fun getBackendUrl(environment: Environment) = if (environment == Environment.TEAM_PRODUCTION) teamUrl else url
        override fun getAppLinkUrl(environment: Environment, clientId: String?) = url
        override fun getFrontendUrl(environment: Environment, tld: String?) = url
        override fun getSocialUrl(environment: Environment) = url
        override fun getCloseWebviewUrl(environment: Environment) = url
        override fun getYandexUrl() = url
        override fun getWebamUrl(environment: Environment) = url
    }
    /**
     * The application credentials here only reach the suggested-language request through
     * CommonBackendQuery.
     */
    private val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    })
    /**
     * Client credentials are registered for PRODUCTION only and feed the ClientChooser in the
     * graph.
     */
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    /**
     * The filter's primary environment is PRODUCTION, so the team-account test deliberately opens
     * the screen for an account outside it.
     */
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()

    @Before
    fun setUp() {
        // The web auth-SDK flow is switched off, so the program asks for consent natively.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("feature_sloth", "0").commit()
        // The experiment override is committed before the flags are taken, so the SlothFeature
        // built below is given that repository.
        val flags = store.flags()
        val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client))
        // Keys are the getter names of PassportProcessGlobalComponent; a lookup matches by method
        // name alone and ignores arguments.
        val objects = mapOf(
            "getFeatures" to Features(null, SlothFeature(flags), null, null, null, null, null, null, null),
            "getFlagRepository" to flags,
            "getEventReporter" to EventReporter2(AnalyticsTracker { _, _ -> }),
            "getAccountsRetriever" to store.retriever,
            "getAccountsUpdater" to store.updater,
            "getClientChooser" to ClientChooser(client, urls, properties),
            "getSuggestedLanguageUseCase" to SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH },
                SuggestedLanguageRequest(dispatchers, http, AuthReporterImpl(AnalyticsTracker { _, _ -> }),
                    SuggestedLanguageRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
            "getBouncerReporter" to AccountReporter(store.eventReporter(), ReportingFeature(flags)),
            "getImageLoadingClient" to ImageLoadingClient(client),
        )
        // Any interface method not in the map answers null, and the JDK proxy throws
        // NullPointerException if such a method returns a primitive type.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ -> objects[method.name] } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
    }

    @After
    fun tearDown() {
        backend.stop()
        teamBackend.stop()
        // Clearing the component lets the next test's setUp install a graph that points at its own
        // backends.
        PassportDi.passportProcessGlobalComponent = null
    }

    /**
     * Builds user-info JSON with the uid, the login as display name, alias type 1 and an empty
     * avatar, then returns what AccountsSaver.save gives back; tests use that returned account's
     * uid.
     */
    private fun saveAccount(uid: Long, login: String, masterToken: String, environment: Environment = Environment.PRODUCTION): MasterAccount {
        val body = "{\"uid\":$uid,\"display_name\":\"$login\",\"primary_alias_type\":1,\"avatar_url\":\"\"}"
        val account = MasterAccount.create(environment, MasterToken(masterToken), UserInfo.UserInfoFactory.create(body, null, 0L),
            Stash(emptyMap()), null)
        return AccountsSaver(store.updater, store.retriever, store.reporter).save(account, AnalyticsEvent.Event("test"), true)
    }

    /** An account of the backend, logged in with its password and stored on the device. */
    private fun loggedIn(login: String): MasterAccount {
        // Registers the login on the backend, posts the password to the mobile password endpoint,
        // and stores the x_token from the JSON reply as the master token.
        val account = backend.addAccount(login, "secret")
        val answer = client.newCall(Request.Builder().url("$url/1/bundle/mobile/auth/password/")
            .post(FormBody.Builder().add("login", login).add("password", "secret").build()).build()).execute()
        return saveAccount(account.uid, login, JSONObject(answer.body!!.string()).getString("x_token"))
    }

    /** Opens the auth SDK entry with the extras the router hands it for an SDK request. */
    private fun openAuthSdk(uid: Uid): AuthSdkActivity {
        val extras = Bundle()
        // The client id "client-1" and the single scope "login:info" are the values the tests
        // later expect in the prompt text and in GRANTED_SCOPES.
        extras.putParcelable("auth_sdk_properties", AuthSdkProperties("client-1", listOf("login:info"), "token", loginProperties,
            false, uid, "caller.app", "fingerprint", null))
        // setup() takes the activity through create, start and resume, so the consent fragment is
        // expected to exist once this returns.
        return Robolectric.buildActivity(AuthSdkActivity::class.java, Intent(context, AuthSdkActivity::class.java).putExtras(extras))
            .setup().get()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so that posted UI work runs.
     * The closing assert evaluates the condition once more, so a condition that turns true at the
     * deadline still passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * single() throws unless exactly one AuthSdkFragment is attached.
     */
    private fun AuthSdkActivity.consentScreen() = supportFragmentManager.fragments.filterIsInstance<AuthSdkFragment>().single()

    @Test
    fun consentScreenAsksForTheScopesAndAcceptingHandsTheClientTokenBack() {
        val saved = loggedIn("ivan")

        val activity = openAuthSdk(saved.uid)
        val screen = activity.consentScreen().requireView()
        // The content layout becomes visible only after loading, so the text is read after this
        // wait.
        waitFor { screen.findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
        // With the client id "client-1" and the stored login "ivan", the prompt reads "client-1
        // asks for access to the account ivan".
        assertEquals("client-1 asks for access to the account ivan", screen.findViewById<TextView>(R.id.text_app_name).text.toString())

        screen.findViewById<View>(R.id.button_accept).performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val token = shadowOf(activity).resultIntent.getStringExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN")
        // The backend maps each client token it issued to its owner, which proves the token was
        // minted for this uid.
        assertEquals(saved.uid.value, backend.clientTokenOwner(token))
        assertEquals(arrayListOf("login:info"), shadowOf(activity).resultIntent.getStringArrayListExtra("com.yandex.auth.GRANTED_SCOPES"))
    }

    @Test
    fun newDesignAcceptButtonNamesTheUser() {
        // The new-design override is written before the activity is built, so the screen is
        // created with it on.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("new_design_on", "1").commit()
        val login = backend.addAccount("ivan", "secret")
        val answer = client.newCall(Request.Builder().url("$url/1/bundle/mobile/auth/password/")
            .post(FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()
        // The display name is "ivan", but the first name is "Ivan", and the button is expected to
        // show "Continue as Ivan". The avatar URL points at the local backend.
        val body = "{\"uid\":${login.uid},\"display_name\":\"ivan\",\"primary_alias_type\":1,\"firstname\":\"Ivan\"," +
            "\"avatar_url\":\"$url/avatar/${login.uid}/1\"}"
        val saved = AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION,
            MasterToken(JSONObject(answer.body!!.string()).getString("x_token")), UserInfo.UserInfoFactory.create(body, null, 0L),
            Stash(emptyMap()), null), AnalyticsEvent.Event("test"), true)

        val activity = openAuthSdk(saved.uid)
        val screen = activity.consentScreen().requireView()
        waitFor { screen.findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }

        assertEquals("Continue as Ivan", screen.findViewById<TextView>(R.id.button_accept).text.toString())
    }

    @Test
    fun anAccountOfAnotherEnvironmentThanTheFilterGetsItsTokenFromItsOwnBackend() {
        val account = teamBackend.addAccount("pavel", "secret")
        // The account is saved as TEAM_PRODUCTION with a token the team backend issued, so only
        // the teamUrl route can exchange it.
        val saved = saveAccount(account.uid, "pavel", teamBackend.issueMasterToken(account), Environment.TEAM_PRODUCTION)

        val activity = openAuthSdk(saved.uid)
        val screen = activity.consentScreen().requireView()
        waitFor { screen.findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.button_accept).performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val token = shadowOf(activity).resultIntent.getStringExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN")
        // Ownership is checked on the team backend, which shows the exchange went there despite
        // the PRODUCTION filter.
        assertEquals(saved.uid.value, teamBackend.clientTokenOwner(token))
    }

    @Test
    fun decliningEndsAsACancelTheCallerCanTellFromAnError() {
        val saved = loggedIn("ivan")

        val activity = openAuthSdk(saved.uid)
        val screen = activity.consentScreen().requireView()
        // Decline is clicked without waiting for the content to load.
        screen.findViewById<View>(R.id.button_decline).performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("com.yandex.auth.OAUTH_TOKEN_ERROR", false))
        // The first entry of the error-messages array carries the cancel reason.
        assertEquals("user_cancelled", shadowOf(activity).resultIntent.getStringArrayExtra("com.yandex.auth.OAUTH_TOKEN_ERROR_MESSAGES")!![0])
    }

    @Test
    fun refusedMasterTokenSendsTheUserToLogInAgainWithTheAccountForced() {
        // "dead-token" was never issued by the backend, so the token request is refused and the
        // screen is expected to start a relogin instead of showing consent.
        val saved = saveAccount(backend.addAccount("olga", "secret").uid, "olga", "dead-token")

        val activity = openAuthSdk(saved.uid)
        // The peek leaves the started intent in place for the consuming read below.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val relogin = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(GlobalRouterActivity::class.java.name, relogin.component!!.className)
        assertEquals(RouterParams.LOGIN, relogin.getSerializableExtra("ROAD_SIGN_EXTRA"))
        // saveState writes the view model's state under the "state" key; the cast that follows
        // fails the test if it is not an AuthSdkUidState.
        val state = Bundle().also { activity.consentScreen().viewModel.saveState(it) }.getParcelable<AuthSdkState>("state")
        state as AuthSdkUidState
        assertEquals(saved.uid, state.uidForLogin)
        assertTrue(state.uidCanBeForced)
        // The bundle's class loader is set so that LoginProperties can be unparcelled from the
        // extras.
        val extras = relogin.extras!!.apply { classLoader = LoginProperties::class.java.classLoader }
        val reloginProperties = extras.getParcelable<LoginProperties>(LoginProperties.KEY)!!
        assertEquals(saved.uid, reloginProperties.selectedUid)
        assertTrue(reloginProperties.forceSelectedUid)
    }
}
