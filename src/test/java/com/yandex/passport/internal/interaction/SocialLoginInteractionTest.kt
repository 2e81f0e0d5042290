/*
 * Runs SocialLoginInteraction end to end against a local AccountBackend over real HTTP, with every
 * base URL pointing at that backend. Each test first builds a completion track through raw
 * requests: a social sign-in yields a master token, and a completion submit with that token yields
 * a track id and state. The interaction is then started on that track, and its listener drops each
 * outcome, success or exception, into a blocking queue. result() reads that queue, so every start
 * must be followed by a read before the next outcome is judged.
 */
package com.yandex.passport.internal.interaction

import backendstub.AccountBackend
import com.yandex.passport.common.TimeUtils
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
import com.yandex.passport.internal.features.MegaUserInfoFeature
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.storage.datastore.TestDataStores
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.SaveAccountUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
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

/**
 * Completing the registration of an account made from a social profile, against the stand-in
 * backend: on the account's completion track it is completed and stored, and the result carries its
 * account; a used track is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginInteractionTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own backend, started as the
     * fields initialise and stopped in tearDown.
     */
    private val backend = AccountBackend()
    /**
     * The base URL the backend listens on; every URL the dispatcher below hands out, and every raw
     * request, is built from it.
     */
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Supplies the account updater, retriever, reporter and feature flags, so the saved account
     * can be read back through store.retriever after the interaction.
     */
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    /**
     * One request pipeline, shared by the language, password and user-info requests, so they all
     * reach the backend through the same OkHttpClient.
     */
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    private val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
    /**
     * Every method returns the same base URL whatever the environment, client id or tld, so
     * backend, social and frontend calls all land on the one local server.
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
     * The device, uuid and app key and secret that CommonBackendQuery attaches to the typed
     * requests built below.
     */
    private val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    })
    /**
     * Only PRODUCTION gets client credentials, which matches the PRODUCTION filter in
     * loginProperties and the PRODUCTION accounts built in socialTrack.
     */
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val chooser = ClientChooser(OkHttpClient(), urls, properties)
    private val saver = AccountsSaver(store.updater, store.retriever, store.reporter)
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val database = PassportDatabaseHelper(context)
    private val language = SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH },
        SuggestedLanguageRequest(dispatchers, http, reporter, SuggestedLanguageRequest.RequestFactory(BaseUrlRequestFactory(urls), query)))
    /**
     * Built from real use cases rather than unused placeholders, because completing a social
     * account goes through password authorization, account fetching, saving and language
     * suggestion.
     */
    private val controller = LoginController(
        chooser, saver, properties, database, events, urls, BackendParser(null, null),
        AuthorizeByPasswordUseCase(dispatchers, SaveAccountUseCase(dispatchers, saver, database, events),
            AuthorizeByPasswordRequest(dispatchers, http, reporter, AuthorizeByPasswordRequest.ResultTransformer(),
                AuthorizeByPasswordRequest.RequestFactory(BaseUrlRequestFactory(urls), query)), properties),
        FetchMasterAccountUseCase(dispatchers, GetMegaUserInfoUseCase(dispatchers, GetUserInfoRequest(dispatchers, http, reporter,
            GetUserInfoRequest.ResponseTransformer(TimeUtils()), GetUserInfoRequest.ResultTransformer(), TestDataStores.tombstones(),
            GetUserInfoRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
            events, MegaUserInfoFeature(store.flags()), database, UiLanguageProvider { Locale.ENGLISH }, store.updater),
        language,
    )
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    /**
     * The listener may be called off the test thread; the queue hands its outcome across and lets
     * the test wait with a timeout instead of sleeping.
     */
    private val outcomes = LinkedBlockingQueue<Any>()
    /**
     * Success puts the ZentavioResultImpl and failure puts the exception itself, so one poll tells
     * which branch ran.
     */
    private val interaction = SocialLoginInteraction(controller, chooser, object : SocialLoginInteraction.Listener {
        override fun onError(e: Exception) {
            outcomes.put(e)
        }

        override fun onSuccess(track: SocialRegistrationTrack, zentavioResult: ZentavioResultImpl) {
            outcomes.put(zentavioResult)
        }
    }, language)

    /**
     * Stopping the backend after each test frees its port and thread before the next instance
     * starts a new one.
     */
    @After
    fun tearDown() = backend.stop()

    /** What the listener got: the result, or the failure thrown. */
    private fun result(): ZentavioResultImpl = when (val outcome = outcomes.poll(10, TimeUnit.SECONDS)) {
        is Exception -> throw outcome
        else -> outcome as ZentavioResultImpl
    }

    /**
     * Sends a form POST straight to the backend, bypassing the code under test, to set up state
     * the interaction expects to already exist.
     */
    private fun post(path: String, form: Map<String, String>, masterToken: String? = null): JSONObject {
        // An empty map gives an empty form body, which is how the completion submit is sent.
        val body = FormBody.Builder().apply { form.forEach { (key, value) -> add(key, value) } }.build()
        // The master token rides in the Ya-Consumer-Authorization header as "OAuth <token>";
        // without it the request goes unauthenticated.
        val request = Request.Builder().url(url + path).post(body)
            .apply { if (masterToken != null) header("Ya-Consumer-Authorization", "OAuth $masterToken") }.build()
        // The response is always parsed as a JSON object; use closes the response after the body
        // is read.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** An account made from a social profile, signed in, with its completion track opened. */
    private fun socialTrack(): SocialRegistrationTrack {
        // A mailish sign-in with a social token the backend issues creates the social account and
        // returns its uid and x_token.
        val login = post("/1/bundle/mobile/auth/mailish/",
            mapOf("client_id" to "x", "client_secret" to "y", "social_token" to backend.issueMailToken("ivan@mail.ru")))
        val masterToken = login.getString("x_token")
        // Opening the completion with the account's master token returns the track_id and the
        // state the track must carry.
        val completion = post("/1/bundle/complete/submit/", emptyMap(), masterToken)
        // The account needs a real uid and master token, because the interaction sends them to the
        // backend; the other user info fields are fixed placeholders.
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken(masterToken),
            UserInfo.create("{\"uid\":${login.getLong("uid")},\"display_name\":\"ivan\",\"primary_alias_type\":10,\"avatar_url\":\"\"}", null, 0L),
            Stash(emptyMap()), null)
        // The track id and state come from the backend answer, so the track refers to a completion
        // the backend actually opened.
        return SocialRegistrationTrack(loginProperties, completion.getString("track_id"), null, null, null, account, "client-id",
            "vk-100", completion.getString("state"), null, null, LOGIN_ACTION, null, null, null, null)
    }

    @Test
    fun socialAccountIsCompletedAndStored() {
        val track = socialTrack()
        // Guards the setup: if the backend stopped answering complete_social, the following
        // assertions would test a different path.
        assertEquals("complete_social", track.state)

        // Returns before the work ends; the outcome only arrives through the listener and is read
        // by result().
        interaction.start(track, "origin", "social-token")
        val result = result()

        // The result's account must be the track's account, matched by uid.
        assertEquals(track.uid.value, result.account.uid.value)
        assertEquals(LOGIN_ACTION, result.loginAction)
        // Reads the account back from the accounts store by uid, proving the interaction stored it
        // and not only returned it.
        assertEquals(track.uid.value, store.retriever.retrieve().getAccountByUid(track.uid)!!.uid.value)
    }

    @Test
    fun usedTrackIsRefused() {
        val track = socialTrack()
        // The first start consumes the completion track; result() then drains its success so the
        // next poll can only see the second start's outcome.
        interaction.start(track, "origin", "social-token")
        result()

        // The same track again, now used up.
        interaction.start(track, "origin", "social-token")

        // A refusal arrives through onError as an exception; a timeout would give null, which also
        // fails this check.
        assertTrue(outcomes.poll(10, TimeUnit.SECONDS) is Exception)
    }

    private companion object {
        /** A login action of the track (an enum kept as its ordinal + 1; 0 stands for none). */
        const val LOGIN_ACTION = 3
    }
}
