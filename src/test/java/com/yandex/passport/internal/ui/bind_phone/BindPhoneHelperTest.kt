/*
 * Drives BindPhoneHelper over real HTTP against an AccountBackend server started for each test, to
 * check that a phone number becomes bound only through the code that server sent. Each test gets
 * an account and stores it through the AccountsSaverTest fixture with storedAccount. It then
 * builds a PRODUCTION track with newTrack and a helper whose every base URL points at the server,
 * and calls startBinding, resendSms or submitCode. Outcomes are read back from the server itself
 * through lastCodeSentTo and phoneOf, so the checks do not rest on what the helper reports. The
 * server has to be started before helper is built, because its URL is only known after start.
 */
package com.yandex.passport.internal.ui.bind_phone

import backendstub.AccountBackend
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.requester.Requester
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl
import com.yandex.passport.internal.usecase.GetCountrySuggestionUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** Binding a phone number to a stored account: the code the backend sent binds it, another code is refused. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneHelperTest {
    /**
     * JUnit creates a new instance for every test method, so each test gets its own server, HTTP
     * client and account store; tearDown stops the server after every test.
     */
    private val backend = AccountBackend()
    private val client = OkHttpClient()
    private val store = AccountsSaverTest()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun sentCodeBindsTheNumberAndAWrongOneIsRefused() = runBlocking {
        val url = backend.start()
        backend.locateClientIn("ru")
        backend.addAccount("ivan", "secret")
        // A password login gives a master token the server itself issued, and the same response
        // body serves as the user info JSON for the stored account.
        val login = post("$url/1/bundle/mobile/auth/password/", FormBody.Builder().add("login", "ivan").add("password", "secret").build())
        val account = storedAccount(login, JSONObject(login).getString("x_token"))
        val helper = helper(url)

        // The number goes in with spaces and dashes, and the returned track holds it as
        // +79001234567; the server's sent codes are looked up by that normalised form.
        val (track, sent) = helper.startBinding(newTrack(account), "+7 900 123-45-67")
        assertEquals("+79001234567", track.phoneNumber)
        assertEquals(sent.trackId, track.trackId)
        val code = backend.lastCodeSentTo("+79001234567")
        assertEquals(code.length, sent.codeLength)

        try {
            // Any other code works here: the sent code plus one, wrapped and zero-padded to six
            // digits, so 123456 becomes 123457 and 999999 becomes 000000.
            helper.submitCode(track, String.format("%06d", (code.toInt() + 1) % 1000000))
            fail()
        } catch (e: Exception) {
            assertEquals("code.invalid", e.message)
        }
        // The refused attempt must leave the account with no phone on the server's side.
        assertNull(backend.phoneOf(account.uid.value))

        // The same track is reused after the failure, so a wrong code does not end the binding.
        helper.submitCode(track, code)
        assertEquals("+79001234567", backend.phoneOf(account.uid.value))
    }

    @Test
    fun resendKeepsTheTrackAndOnlyTheNewCodeBinds() = runBlocking {
        val url = backend.start()
        backend.locateClientIn("ru")
        backend.addAccount("ivan", "secret")
        val login = post("$url/1/bundle/mobile/auth/password/", FormBody.Builder().add("login", "ivan").add("password", "secret").build())
        val account = storedAccount(login, JSONObject(login).getString("x_token"))
        val helper = helper(url)
        val (track, _) = helper.startBinding(newTrack(account), "+7 900 123-45-67")
        val first = backend.lastCodeSentTo("+79001234567")

        // A resend keeps the original track id, so the track from startBinding stays the one to
        // submit on.
        val resent = helper.resendSms(track)
        assertEquals(track.trackId, resent.trackId)
        val second = backend.lastCodeSentTo("+79001234567")
        // The server may send the same code again, and only when the two codes differ can the
        // first one be checked as no longer accepted.
        if (second != first) {
            try {
                helper.submitCode(track, first)
                fail()
            } catch (e: Exception) {
                assertEquals("code.invalid", e.message)
            }
        }
        helper.submitCode(track, second)
        assertEquals("+79001234567", backend.phoneOf(account.uid.value))
    }

    @Test
    fun tokenTheBackendRefusesEndsInTheTokenError() = runBlocking {
        val url = backend.start()
        backend.locateClientIn("ru")
        // The master token here was never issued by the server, and this test does no login.
        val account = storedAccount("{\"uid\":7,\"display_name\":\"olga\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", "never-issued")
        val helper = helper(url)
        // The track is built directly with a server-issued track id instead of going through
        // startBinding, so submitCode reaches the server with the unknown token; the expected
        // error is the token one rather than code.invalid.
        val track = BindPhoneTrack.copy(newTrack(account), "+79001234567", backend.newTrack(), 4)

        try {
            helper.submitCode(track, "123456")
            fail()
        } catch (e: Exception) {
            assertEquals("oauth_token.invalid", e.message)
        }
    }

    /**
     * Saves the account's settings into the fixture store and returns the copy read back through
     * the retriever, which is where the helper looks accounts up; the !! fails the test if the
     * save did not land.
     */
    private fun storedAccount(body: String, masterToken: String): MasterAccount {
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken(masterToken), UserInfo.create(body, null, 0), Stash(emptyMap()), null)
        store.helper.save(account.getSettings())
        return store.retriever.getAccountsRetriever().getAccount(account.uid)!!
    }

    /**
     * The filter fixes the primary environment to PRODUCTION, the only environment for which
     * helper registers a backend client in its ClientChooser.
     */
    private fun newTrack(account: MasterAccount): BindPhoneTrack {
        val properties = LoginProperties.Builder()
            .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
        return BindPhoneTrack(properties, null, null, ZentavioResultImpl(account, null, 0, null, null, null), false)
    }

    /**
     * Every request the helper can make goes to url: the URL lookups, the backend client and both
     * suggestion requests. The analytics tracker drops all events, and the UI language is fixed to
     * English.
     */
    private fun helper(url: String): BindPhoneHelper {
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
        val app = object : ClientCredentials {
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        }
        val dispatchers = CoroutineDispatchers()
        val okHttp = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client))
        val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
        val requests = BaseUrlRequestFactory(urls)
        val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)
        val analytics = AnalyticsHelper(RuntimeEnvironment.getApplication(), { AnalyticalIdentifiers("device", "uuid") }, null, null)
        val backendClient = BackendClient(client, Requester(Environment.PRODUCTION, urls), null, BackendParser(null, null), null, analytics, null, app)
        return BindPhoneHelper(
            ClientChooser(mapOf(Environment.PRODUCTION.id to backendClient), emptyMap()), store.retriever, store.updater,
            SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH },
                SuggestedLanguageRequest(dispatchers, okHttp, reporter, SuggestedLanguageRequest.RequestFactory(requests, query))),
            GetCountrySuggestionUseCase(dispatchers, CountrySuggestionRequest(dispatchers, okHttp, reporter, CountrySuggestionRequest.RequestFactory(requests, query))),
            dispatchers,
        )
    }

    /**
     * A blocking POST that returns the response body as text and closes the response; a missing
     * body fails the test with a null-pointer error.
     */
    private fun post(url: String, form: FormBody): String =
        client.newCall(Request.Builder().url(url).post(form).build()).execute().use { it.body!!.string() }
}
