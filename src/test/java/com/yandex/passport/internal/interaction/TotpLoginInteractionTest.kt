/*
 * Checks the one-time code login against a local AccountBackend: the backend account carries a
 * known code and a track already bound to its login. The interaction is built from a
 * ZentavioLoginHelper over a real password authorization request and a LoginController, with
 * collaborators it never touches left unused. AuthTask then runs the login synchronously, first
 * with a wrong code, which must throw OtdException, then with the right one, which must yield an
 * account whose master token the backend links to its uid.
 */
package com.yandex.passport.internal.interaction

import backendstub.AccountBackend
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.helper.ZentavioLoginHelper
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.exception.OtdException
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.ZentavioErrors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The one-time code screen's login through the stand-in backend: a wrong code is refused, the app's current code signs in. */
@RunWith(RobolectricTestRunner::class)
class TotpLoginInteractionTest {
    /**
     * A new backend per test instance, stopped in tearDown.
     */
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun currentCodeSignsInWrongOneIsRefused() {
        val url = backend.start()
        // The code the backend accepts for this account; any other code is refused.
        backend.addAccount("ivan", "secret").oneTimeCode = "123456"
        val trackId = backend.newTrack()
        // Binding the login to the track lets the one-time code be sent alone, with no login in
        // the request.
        backend.track(trackId).login = "ivan"
        // Points backend, social, frontend and other URLs at the local server whatever the
        // environment.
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
        val store = AccountsSaverTest()
        val dispatchers = CoroutineDispatchers()
        val client = OkHttpClient()
        val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
        val chooser = ClientChooser(client, urls, properties)
        // Trailing collaborators are unused on this path; the rest are enough to save the account
        // that the login returns.
        val controller = LoginController(chooser, AccountsSaver(store.updater, store.retriever, store.reporter), properties,
            PassportDatabaseHelper(RuntimeEnvironment.getApplication()), EventReporter2(AnalyticsTracker { _, _ -> }), urls,
            BackendParser(null, null), unused(), unused(), unused())
        // The real request that sends the code to the backend, built on the same client and on the
        // app key that CommonBackendQuery adds.
        val request = AuthorizeByPasswordRequest(dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client)),
            AuthReporterImpl(AnalyticsTracker { _, _ -> }), AuthorizeByPasswordRequest.ResultTransformer(),
            AuthorizeByPasswordRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)))
        // The handler overrides nothing, so only its default methods run.
        val interaction = TotpLoginInteraction(ZentavioLoginHelper(chooser, properties, controller, request, unused()), ZentavioErrors(),
            object : TotpLoginInteraction.TotpHandler {})
        // Ties the app-side track to the backend's track id so the request refers to the track
        // that holds the login.
        val track = AuthTrack.Companion().create(LoginProperties.Builder()
            .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build(), null).withTrackId(trackId)

        try {
            // call() runs the login on the test thread and returns or throws right away.
            AuthTask(interaction, track, "000000").call()
            // fail throws AssertionError, which the OtdException catch below does not swallow.
            fail("a wrong code signed in")
        } catch (expected: OtdException) {
        }
        // The same track after a refusal still signs in with the right code.
        val account = AuthTask(interaction, track, "123456").call().masterAccount
        // The backend must name the returned account's uid as the owner of its master token.
        assertEquals(backend.masterTokenOwner(account.masterToken.value), account.uid.value)
    }

    /** A collaborator the one-time code login never calls. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
