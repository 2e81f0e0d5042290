/*
 * Runs browser-based social login and relink against a local AccountBackend over OkHttp. Some
 * tests go through SocialFragment in HostActivity; one calls BrowserSocialAuthenticator directly.
 * AuthorizeByCodeUseCase is wired by hand from TokenRequest, FetchMasterAccountUseCase and
 * AccountsSaver, so a code from the browser leads through the server to an account saved in the
 * AccountsSaverTest store. Where the fragment is used, the process-wide component is a proxy that
 * looks up each method name in a map and returns null for names not in it. The latch is counted
 * down afterwards. HostActivity implements the fragment's ResultHandler and records what arrives,
 * and ActivityResultAuthenticatorTest reuses it.
 */
package com.yandex.passport.internal.ui.social.authenticators

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import backendstub.AccountBackend
import com.yandex.passport.api.LoginProviderType
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.SocialAuthReporter
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.social.SocialFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import java.lang.reflect.Proxy
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.features.MegaUserInfoFeature
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.storage.datastore.TestDataStores
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.browser.BrowserUtils
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase
import com.yandex.passport.internal.util.Sha256Base64Hasher
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * Social login in the browser against the stand-in backend, through the social screen: the browser
 * gets only the S256 of the code challenge, the returned code signs the account in; a return
 * without a code is an error. With an account the screen links the provider to it again (relink).
 */
@RunWith(RobolectricTestRunner::class)
class BrowserSocialAuthenticatorTest {
    /**
     * A server per test instance, stopped in tearDown.
     */
    private val backend = AccountBackend()
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Supplies the updater, retriever, reporter and flags that the account loading and saving
     * share.
     */
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    /**
     * One OkHttp-backed request use case serves every backend request below.
     */
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    private val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
    /**
     * Every URL kind maps to the same local server.
     */
    private val urls = object : BaseUrlDispatcher {
        override fun prepare(environment: Environment) = Unit
        override fun getBackendUrl(environment: Environment) = url
        override fun getAppLinkUrl(environment: Environment, clientId: String?) = url
        override fun getFrontendUrl(environment: Environment, tld: String?) = url
        override fun getSocialUrl(environment: Environment) = url
        override fun getCloseWebviewUrl(environment: Environment) = url
        override fun getYandexUrl() = url
        override fun getWebamUrl(environment: Environment) = url
    }
    /**
     * Fixed device, uuid and client key/secret values sent with each backend request.
     */
    private val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    })
    /**
     * The same client id and secret that codeFor sends when it asks for a code.
     */
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    /**
     * Shared by authenticator() and the proxied component, so both paths save into the same store.
     */
    private val useCase = AuthorizeByCodeUseCase(
        dispatchers,
        FetchAndSaveMasterAccountUseCase(dispatchers,
            FetchMasterAccountUseCase(dispatchers, GetMegaUserInfoUseCase(dispatchers, GetUserInfoRequest(dispatchers, http, reporter,
                GetUserInfoRequest.ResponseTransformer(TimeUtils()), GetUserInfoRequest.ResultTransformer(), TestDataStores.tombstones(),
                GetUserInfoRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
                events, MegaUserInfoFeature(store.flags()), PassportDatabaseHelper(context), UiLanguageProvider { Locale.ENGLISH }, store.updater),
            AccountsSaver(store.updater, store.retriever, store.reporter)),
        TokenRequest(dispatchers, http, reporter, TokenRequest.ResponseParser(), TokenRequest.ErrorHandler(),
            TokenRequest.RequestParams(BaseUrlRequestFactory(urls), query)),
        Credentials(properties),
    )
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()

    @After
    fun tearDown() {
        // Stops the server and clears the global component that some tests install.
        backend.stop()
        PassportDi.passportProcessGlobalComponent = null
    }

    /**
     * Builds the authenticator directly, without a fragment or host, so onActivityResult can be
     * called by hand.
     */
    private fun authenticator() = BrowserSocialAuthenticator(loginProperties,
        SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.SOCIAL_VKONTAKTE, null), useCase,
        ClientChooser(OkHttpClient(), urls, properties), SocialAuthReporter(AnalyticsTracker { _, _ -> }), null, false, null)

    @Test
    fun socialScreenSignsTheAccountInWithTheBrowsersCode() {
        // The account whose one-time code the browser returns below.
        val uid = backend.addAccount("ivan", "secret").uid
        // Maps PassportProcessGlobalComponent getter names to the objects the fragment asks for;
        // any other name gets null from the map.
        val graph = mapOf("getClientChooser" to ClientChooser(OkHttpClient(), urls, properties), "getAuthByCodeUseCase" to useCase,
            "getSocialReporter" to SocialAuthReporter(AnalyticsTracker { _, _ -> }))
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ -> graph[method.name] } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        // The host is fully set up before the fragment is added, so the fragment can start the
        // browser right away.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = SocialFragment.newInstance(loginProperties,
            SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.SOCIAL_VKONTAKTE, null), false, null)
        // commitNow attaches the fragment synchronously, so the browser start is already recorded
        // on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The fragment opened the browser page by starting an activity for a result.
        val started = shadowOf(host).nextStartedActivityForResult
        val page = started.intent.getParcelableExtra<Uri>(BrowserUtils.KEY_URL)!!
        assertEquals("vk", page.getQueryParameter("provider"))
        // S256 means the page carries a hash of the challenge, not the challenge itself.
        assertEquals("S256", page.getQueryParameter("code_challenge_method"))
        val verifier = (fragment.authenticator as BrowserSocialAuthenticator).codeChallenge
        // codeChallenge holds the verifier that stays in the app, and its Sha256Base64Hasher hash
        // must equal what the page received.
        assertEquals(Sha256Base64Hasher.hash(verifier), page.getQueryParameter("code_challenge"))

        // The returned link carries a real one-time code for ivan in yandex_authorization_code,
        // obtained from the server by codeFor.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("com.yango.eats://passport.browser?yandex_authorization_code=${codeFor("ivan")}")))
        // The sign-in finishes asynchronously, so the test polls for up to 10 seconds. Between
        // checks it sleeps 20 ms and drains the main looper so posted results reach the host.
        val deadline = System.currentTimeMillis() + 10_000
        while (host.account == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The account that arrived is the one the code was issued for.
        assertEquals(uid, host.account!!.uid.value)
    }

    @Test
    fun returnWithoutCodeIsAnErrorAndCancelShowsProgress() {
        val authenticator = authenticator()

        // A return link without yandex_authorization_code; 101 is passed as the request code.
        authenticator.onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.parse("com.yango.eats://passport.browser")))
        // The missing code is reported as an auth error.
        assertNotNull(authenticator.authErrorEvent.value)
        // No account is produced.
        assertNull(authenticator.masterAccountLiveData.value)

        // Cancelling from the browser leaves progress showing rather than reporting an error.
        authenticator.onActivityResult(101, Activity.RESULT_CANCELED, null)
        assertTrue(authenticator.progressLiveData.value!!)
    }

    @Test
    fun relinkPageLinksTheProviderToTheGivenAccount() {
        // Only the client chooser and the reporter are provided, so getAuthByCodeUseCase would
        // return null on this path.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ ->
            mapOf("getClientChooser" to ClientChooser(OkHttpClient(), urls, properties),
                "getSocialReporter" to SocialAuthReporter(AnalyticsTracker { _, _ -> }))[method.name]
        } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        // The account to relink, with uid 7.
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken("t"),
            UserInfo.create("{\"uid\":7,\"display_name\":\"u7\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, 0L),
            Stash(emptyMap()), null)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The Google configuration, passed together with the account.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SocialFragment.newInstance(loginProperties,
            SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.SOCIAL_GOOGLE, null), false, account)).commitNow()

        val started = shadowOf(host).nextStartedActivityForResult
        val page = started.intent.getParcelableExtra<Uri>(BrowserUtils.KEY_URL)!!
        // The page names the account by its uid.
        assertEquals("7", page.getQueryParameter("uid"))
        // On the page, Google's provider code is gg.
        assertEquals("gg", page.getQueryParameter("provider"))
        // An OK result with no data ends the relink with the same account.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()

        // The host received the account that was passed in, uid 7.
        assertEquals(7L, host.account!!.uid.value)
    }

    /** What the social broker hands back after the provider let the user in: a one-time code of the account. */
    private fun codeFor(login: String): String {
        // newSession returns a session id for the login, which is sent as the Session_id cookie
        // inside Ya-Client-Cookie.
        val session = backend.newSession(login)
        // Posted with the same client id and secret as properties, so the code is issued for the
        // client that later redeems it.
        val request = Request.Builder().url("$url/1/bundle/auth/oauth/code_for_am/")
            .header("Ya-Client-Cookie", "Session_id=$session")
            .post(FormBody.Builder().add("client_id", "client-id").add("client_secret", "client-secret").build()).build()
        // use closes the response, and the code is read from the code field of the JSON body.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getString("code") }
    }

    /** The wizard's place: the screen that hosts the social login and takes its outcome. */
    class HostActivity : FragmentActivity(), SocialFragment.ResultHandler {
        /**
         * Null until onAccount runs.
         */
        var account: PassportAccount? = null

        override fun onAccount(configuration: SocialConfiguration, account: PassportAccount) {
            this.account = account
        }

        /**
         * Null until onResult runs; a null argument also leaves it null.
         */
        var finished: Boolean? = null

        override fun onResult(configuration: SocialConfiguration, finished: Boolean?) {
            this.finished = finished
        }

        /**
         * Errors are ignored; the tests see them only as a missing account.
         */
        override fun onError(configuration: SocialConfiguration, error: AuthError) = Unit
    }
}
