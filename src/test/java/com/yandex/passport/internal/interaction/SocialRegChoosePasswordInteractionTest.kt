/*
 * Tests the last step of a social registration against a local AccountBackend, where the social
 * account receives a login and password. The test turns a backend session into a master token for
 * a password-less social account, then builds tracks carrying that token and a chosen login. A
 * taken login is first refused synchronously by register; then execute on a free login reports
 * success through the callback. Finally the test checks the returned account, its master token
 * owner, the stored copy, and that the new login and password sign in directly.
 */
package com.yandex.passport.internal.interaction

import backendstub.AccountBackend
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.domik.ZentavioErrors
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The social registration's last step against the stand-in backend: the social account takes the chosen login and password. */
@RunWith(RobolectricTestRunner::class)
class SocialRegChoosePasswordInteractionTest {
    /**
     * A new backend per test instance; the test starts it and tearDown stops it.
     */
    private val backend = AccountBackend()
    private val client = OkHttpClient()
    /**
     * Holds the accounts store that the controller saves into and that the test reads back.
     */
    private val store = AccountsSaverTest()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun socialAccountTakesTheChosenLoginAndPassword() {
        // Started inside the test so the URL is available for building the interaction's
        // dispatcher.
        val url = backend.start()
        // A null password gives an account that cannot sign in by password yet; this is the
        // account that should end up with the chosen password.
        val social = backend.addAccount("social-ivan", null)
        // An existing account holding the login "taken", so registering that login must fail.
        backend.addAccount("taken", "secret")
        val session = backend.newSession("social-ivan")
        // Exchanges the session cookie for a token through token_by_sessionid; the access_token it
        // returns serves as the social account's master token in every track.
        val masterToken = JSONObject(
            client.newCall(Request.Builder().url("$url/1/bundle/oauth/token_by_sessionid")
                .header("Ya-Client-Cookie", session)
                .post(FormBody.Builder().add("client_id", "client-id").add("client_secret", "client-secret").build()).build())
                .execute().use { it.body!!.string() }
        ).getString("access_token")
        // Collects successes from the callback, which may run off the test thread.
        val outcomes = LinkedBlockingQueue<ZentavioResult>()
        val interaction = interaction(url) { _, result -> outcomes.put(result) }

        val taken = track(masterToken, "taken")
        // register is called directly and throws the backend's error as an exception whose message
        // is the error code.
        try {
            interaction.register(taken, "pass-1")
            // AssertionError is an Error, not an Exception, so it passes the catch below and fails
            // the test.
            throw AssertionError("a taken login was accepted")
        } catch (e: Exception) {
            assertEquals("login.not_available", e.message)
        }

        // A free login; execute reports its result through the callback instead of throwing.
        interaction.execute(track(masterToken, "ivan-new"), "social-token", "pass-1")
        // poll gives null after ten seconds with no success, and the !! then fails the test.
        val account = outcomes.poll(10, TimeUnit.SECONDS)!!.masterAccount
        assertEquals(social.uid, account.uid.value)
        // The backend must link the returned master token to the same social account, so the token
        // belongs to it.
        assertEquals(social.uid, backend.masterTokenOwner(account.masterToken.value))
        // Proves the account was also written to the accounts store, not only handed to the
        // callback.
        assertEquals(account.uid, store.retriever.retrieve().getAccountByUid(account.uid)?.uid)
        // Signs in with the new login and password directly; an x_token in the answer shows the
        // backend now accepts them.
        val login = client.newCall(Request.Builder().url("$url/1/bundle/mobile/auth/password/")
            .post(FormBody.Builder().add("login", "ivan-new").add("password", "pass-1").build()).build())
            .execute().use { JSONObject(it.body!!.string()) }
        assertTrue(login.has("x_token"))
    }

    /**
     * Each call opens a fresh backend track, so the refused attempt and the successful one don't
     * share a track.
     */
    private fun track(masterToken: String, login: String): SocialRegistrationTrack {
        val properties = LoginProperties.Builder()
            .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken(masterToken),
            UserInfo.create("{\"uid\":1,\"display_name\":\"Ivan\",\"primary_alias_type\":6,\"avatar_url\":\"\"}", null, 0), Stash(emptyMap()), null)
        // The login under test goes in the track's login field, and the names and social token
        // fill the fields at the end.
        return SocialRegistrationTrack(properties, backend.newTrack(), login, null, null, account, null, null, null, null, null, 0, null,
            "social-token", "Ivan", "Petrov")
    }

    /**
     * Builds the interaction with every URL pointing at the backend and the success callback
     * forwarded unchanged.
     */
    private fun interaction(url: String, onSuccess: (SocialRegistrationTrack, ZentavioResult) -> Unit): SocialRegChoosePasswordInteraction {
        val urls = object : BaseUrlDispatcher {
            override fun prepare(environment: Environment) = Unit
            override fun getBackendUrl(environment: Environment) = url
            override fun getAppLinkUrl(environment: Environment, clientId: String?) = url
            override fun getFrontendUrl(environment: Environment, tld: String?) = url
            override fun getSocialUrl(environment: Environment) = url
            override fun getCloseWebviewUrl(environment: Environment) = url
            override fun getYandexUrl() = url
            override fun getWebamUrl(environment: Environment) = url
        }
        val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
        val chooser = ClientChooser(OkHttpClient(), urls, properties)
        // Only the first constructor arguments get real objects; the three trailing collaborators
        // are never used on the registration path.
        val controller = LoginController(chooser, AccountsSaver(store.updater, store.retriever, store.reporter), properties,
            PassportDatabaseHelper(RuntimeEnvironment.getApplication()), EventReporter2(AnalyticsTracker { _, _ -> }), urls,
            BackendParser(null, null), unused(), unused(), unused())
        val app = object : ClientCredentials {
            override fun getKey() = "client-id"
            override fun getSecret() = "client-secret"
        }
        val dispatchers = CoroutineDispatchers()
        val okHttp = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client))
        // The language suggestion gets its own pipeline over the shared client, built with this
        // test's client-id credentials.
        val language = SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH },
            SuggestedLanguageRequest(dispatchers, okHttp, AuthReporterImpl(AnalyticsTracker { _, _ -> }),
                SuggestedLanguageRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app))))
        return SocialRegChoosePasswordInteraction(chooser, controller, language, ZentavioErrors()) { track, result -> onSuccess(track, result) }
    }

    /** A collaborator the social registration never calls. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
