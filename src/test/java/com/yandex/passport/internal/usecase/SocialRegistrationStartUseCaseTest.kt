/*
 * Runs SocialRegistrationStartUseCase against a local AccountBackend stub for two accounts: a full
 * one signed in with a password, and a phone-only one that has only a first and last name added.
 * The use case is wired from real request classes whose URLs all resolve to the stub, and post()
 * sends the raw form requests that prepare each account on the stub. The full account must need no
 * registration step. The phone-only one must get a Success carrying its completion track, state,
 * uid, login suggestions and country.
 */
package com.yandex.passport.internal.usecase

import backendstub.AccountBackend
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import kotlinx.coroutines.runBlocking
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

/** A social sign-in asks the backend what the account still needs: nothing for a full account, a completion track otherwise. */
@RunWith(RobolectricTestRunner::class)
class SocialRegistrationStartUseCaseTest {
    private val backend = AccountBackend()
    /**
     * One OkHttpClient is shared by post() and the use case's requests.
     */
    private val client = OkHttpClient()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun fullAccountNeedsNoStepAndPhoneOnlyAccountGetsItsCompletionTrack() = runBlocking {
        val url = backend.start()
        // Every URL kind resolves to the stub, so whichever endpoint a request picks, it reaches
        // the stub.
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
        // Credentials only for PRODUCTION, the environment every account here is created in.
        val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
        val useCase = SocialRegistrationStartUseCase(
            dispatchers, ClientChooser(client, urls, properties), CommonErrors(),
            ContextUtils(RuntimeEnvironment.getApplication(), LocaleHelper(properties)),
            SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH },
                SuggestedLanguageRequest(dispatchers, okHttp, reporter, SuggestedLanguageRequest.RequestFactory(requests, query))),
            GetCountrySuggestionUseCase(dispatchers, CountrySuggestionRequest(dispatchers, okHttp, reporter, CountrySuggestionRequest.RequestFactory(requests, query))),
            LoginSuggestionsRequest(dispatchers, okHttp, reporter, LoginSuggestionsRequest.LoginSuggestionsResultTransformer(),
                LoginSuggestionsRequest.RequestFactory(requests, query)),
            SocialRegistrationStartRequest(dispatchers, okHttp, reporter, SocialRegistrationStartRequest.ResultTransformer(),
                SocialRegistrationStartRequest.RequestFactory(requests, query)),
        )
        val loginProperties = LoginProperties.Builder()
            .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
        // Builds a track around a master account made from a backend answer, taking the x_token
        // from the JSON and parsing the user info from the whole body; every other track field
        // stays null or zero.
        fun track(body: String) = SocialRegistrationTrack(loginProperties, null, null, null, null,
            MasterAccount.create(Environment.PRODUCTION, MasterToken(JSONObject(body).getString("x_token")), UserInfo.create(body, null, 0), Stash(emptyMap()), null),
            null, null, null, null, null, 0, null, null, null, null)

        backend.addAccount("ivan", "secret")
        // Password sign-in on the stub returns a full account's JSON, which becomes the first
        // track.
        val full = post("$url/1/bundle/mobile/auth/password/", FormBody.Builder().add("login", "ivan").add("password", "secret").build())
        val notRequired = useCase.execute(SocialRegistrationStartUseCase.Params(track(full))).getOrThrow()
        // RegNotRequired is the only outcome accepted for the full account.
        assertTrue(notRequired is SocialRegistrationStartUseCase.Result.RegNotRequired)

        val phoneTrack = backend.newTrack()
        backend.track(phoneTrack).phoneNumber = "+7 000 111-22-33"
        backend.track(phoneTrack).phoneConfirmed = true
        // Registers a phone-only account from the confirmed phone track.
        val phoneOnly = post("$url/1/bundle/mobile/register/phonish/", FormBody.Builder().add("track_id", phoneTrack).build())
        // Its x_token is sent as OAuth authorization on the follow-up calls, so they act on that
        // account.
        val oauth = "OAuth " + JSONObject(phoneOnly).getString("x_token")
        val personTrack = JSONObject(post("$url/1/bundle/track/init/", FormBody.Builder().build(), oauth)).getString("track_id")
        // Gives the phone-only account a first and last name; the login suggestions checked below
        // match these names joined in both orders.
        post("$url/1/bundle/account/person/", FormBody.Builder().add("track_id", personTrack).add("firstname", "Ivan").add("lastname", "Petrov").build(), oauth)

        // A backend that can't place the client answers no country, so the device's own is taken.
        backend.locateClientIn(null)
        // Casting to Success fails the test if the use case returns any other result.
        val started = (useCase.execute(SocialRegistrationStartUseCase.Params(track(phoneOnly))).getOrThrow()
            as SocialRegistrationStartUseCase.Result.Success).socialRegistrationTrack
        assertEquals("complete_neophonish", started.state)
        // The track id in the result must exist on the stub, and the stub's record of it must hold
        // the same uid.
        assertEquals(backend.track(started.trackId).uid, started.uid.value)
        assertEquals(listOf("ivan.petrov", "petrov.ivan"), started.suggestions)
        assertEquals(Locale.getDefault().country, started.country)
    }

    /**
     * Posts a form to the stub and returns the response body as text; when an authorization value
     * is given, it goes in the Ya-Consumer-Authorization header.
     */
    private fun post(url: String, form: FormBody, authorization: String? = null): String {
        val request = Request.Builder().url(url).post(form)
        authorization?.let { request.header("Ya-Consumer-Authorization", it) }
        // use closes the response once the body has been read.
        return client.newCall(request.build()).execute().use { it.body!!.string() }
    }
}
