/*
 * Checks which callback StartAuthorizationUseCase picks for a typed login, against an
 * AccountBackend started on a local URL. start() builds the real chain. Every BaseUrlDispatcher
 * method returns the backend's base URL. A SuggestedLanguageUseCase asks the backend for a
 * language based on the UI locale, and LoginController and the use case share that same language
 * use case. Each test calls start() first, which also registers "ivan" with password "secret".
 * tearDown stops the backend after every test.
 */
package com.yandex.passport.internal.usecase

import backendstub.AccountBackend
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.internal.ui.domik.AuthTrack
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** What the user typed on the first step decides the next one: a known login asks for its password, an unknown one registers, a refused one shows the error. */
@RunWith(RobolectricTestRunner::class)
class StartAuthorizationUseCaseTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own backend, started in
     * start() and stopped in tearDown.
     */
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun knownLoginGoesToPasswordAndUnknownToRegistration() = runBlocking {
        val (useCase, track) = start(Locale.ENGLISH)
        // Each callback appends a tag, so the list records both which route ran and the order
        // across the three calls.
        val steps = mutableListOf<String>()
        // Params takes eleven callbacks in a fixed positional order. The password route records
        // the login and responseTypes, and the registration route records the login, so the
        // assertion also shows what data reached each route.
        fun params(login: String) = StartAuthorizationUseCase.Params(track, login, { steps += "magic" }, { steps += "sms" },
            { steps += "byPassword" }, { steps += "password:${it.login}:${it.responseTypes}" }, { steps += "smsReg" }, { steps += "register:${it.login}" },
            { steps += "lite" }, { _, _ -> steps += "social" }, { steps += "error" })
        // start() added ivan, so the backend knows this login.
        useCase.perform(params("ivan"))
        // maria was never added, so the backend treats this login as new.
        useCase.perform(params("maria"))
        // An empty login must reach the error callback instead of any route.
        useCase.perform(params(""))
        // There is one entry per call, in call order: ivan is offered only a password, maria goes
        // to registration, and the empty login gives error. Any extra callback would add an entry
        // and fail the check.
        assertEquals(listOf("password:ivan:[PASSWORD]", "register:maria", "error"), steps)
    }

    @Test
    fun loginStartsInTheLanguageSuggestedForTheUiLanguage() = runBlocking {
        // With a Russian UI locale, the backend must record "ru" as the track's display language.
        val (useCase, track) = start(Locale.forLanguageTag("ru-RU"))
        // The password callback fills this with the backend's track id, because ivan is a known
        // login.
        var trackId: String? = null
        useCase.perform(StartAuthorizationUseCase.Params(track, "ivan", {}, {}, {}, { trackId = it.trackId }, {}, {}, {}, { _, _ -> }, {}))

        // This looks the track up on the backend by the captured id. If the password callback
        // never ran, trackId stays null.
        assertEquals("ru", backend.track(trackId).displayLanguage)
    }

    private fun start(uiLanguage: Locale): Pair<StartAuthorizationUseCase, AuthTrack> {
        // start() returns the base URL. Every dispatcher method below returns that URL, so every
        // request reaches this one server whatever environment or host it asks for.
        val url = backend.start()
        backend.addAccount("ivan", "secret")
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
        val context = RuntimeEnvironment.getApplication()
        // This key and secret travel with backend queries through CommonBackendQuery.
        val app = object : ClientCredentials {
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        }
        // AccountsSaverTest supplies the updater, retriever and reporter for AccountsSaver and the
        // flags for the use case.
        val store = AccountsSaverTest()
        val dispatchers = CoroutineDispatchers()
        val client = OkHttpClient()
        // These are production credentials, matching the PRODUCTION primary environment set on the
        // track's filter below.
        val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
        // The UiLanguageProvider returns the locale passed to start(). The suggested-language
        // request goes to the same backend URL.
        val language = SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { uiLanguage }, SuggestedLanguageRequest(dispatchers,
            OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client)), AuthReporterImpl(AnalyticsTracker { _, _ -> }),
            SuggestedLanguageRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app))))
        // The two unused() arguments are never called while a login starts. Everything else is a
        // real object talking to the backend.
        val controller = LoginController(ClientChooser(client, urls, properties), AccountsSaver(store.updater, store.retriever, store.reporter),
            properties, PassportDatabaseHelper(context), EventReporter2(AnalyticsTracker { _, _ -> }), urls, BackendParser(null, null),
            unused(), unused(), language)
        val useCase = StartAuthorizationUseCase(controller, store.flags(), CommonErrors(), language, dispatchers)
        // The filter sets PRODUCTION as the primary environment, which is the environment the
        // credentials above were registered for.
        val track = AuthTrack.Companion().create(LoginProperties.Builder()
            .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build(), null)

        return useCase to track
    }

    /** A collaborator the start of a login never calls. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
