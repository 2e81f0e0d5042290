/*
 * Drives logins end to end against an in-process account backend and checks that each one ends
 * with a stored account whose master token the backend attributes to the right uid. The first two
 * tests go through the public facade. A content provider is registered, the process-wide component
 * is replaced by a proxy that hands out a method dispatcher, and the facade's call is routed
 * through the provider to a single real performer. The third test skips the facade: an account
 * pulling interaction polls the magic link status of a track, and once the link is opened the
 * track is exchanged for a master token and the account is fetched and saved. All collaborators
 * share one stub URL dispatcher and one test account store, so stored results can be read back
 * directly.
 */
package com.yandex.passport.internal.account

import backendstub.AccountBackend
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.features.DearDiaryFeature
import com.yandex.passport.internal.features.MegaUserInfoFeature
import com.yandex.passport.internal.helper.ZentavioLoginHelper
import com.yandex.passport.internal.impl.PassportFacade
import com.yandex.passport.internal.interaction.AccountPullingInteraction
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.methods.performer.AuthorizeByUserCredentialsPerformer
import com.yandex.passport.internal.methods.performer.MethodPerformDispatcher
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.storage.datastore.TestDataStores
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies
import com.yandex.passport.internal.ui.domik.ZentavioErrors
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.SaveAccountUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.legacy.async.AbstractTask
import android.os.Bundle
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.methods.PassportCodeKey
import com.yandex.passport.internal.methods.performer.AuthorizeByCodePerformer
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Logins that end in a stored account: by login and password through the provider's method call, and by a track whose magic link was opened. */
@RunWith(RobolectricTestRunner::class)
class LoginControllerTest {
    private val backend = AccountBackend()
    /**
     * The backend starts when the test instance is built, and JUnit builds one instance per test,
     * so each test gets its own fresh backend, which tearDown stops.
     */
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    private val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
    /**
     * Every kind of URL, including backend, frontend, social and web, resolves to the stub, so no
     * request leaves the process.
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
    private val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    })
    /**
     * This client pair is the one the code test sends to the code endpoint, and
     * Credentials(properties) carries it into the code and track exchanges.
     */
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val chooser = ClientChooser(OkHttpClient(), urls, properties)
    private val saver = AccountsSaver(store.updater, store.retriever, store.reporter)
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val database = PassportDatabaseHelper(context)
    /**
     * Fetches user info for a master token; the controller and the code and track use cases all
     * share this one instance.
     */
    private val fetchMasterAccount = FetchMasterAccountUseCase(dispatchers, GetMegaUserInfoUseCase(dispatchers, GetUserInfoRequest(dispatchers, http, reporter,
        GetUserInfoRequest.ResponseTransformer(TimeUtils()), GetUserInfoRequest.ResultTransformer(), TestDataStores.tombstones(),
        GetUserInfoRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
        events, MegaUserInfoFeature(store.flags()), database, UiLanguageProvider { Locale.ENGLISH }, store.updater)
    /**
     * The controller's password login runs through AuthorizeByPasswordUseCase, whose save step
     * writes through the same saver and store that the assertions read.
     */
    private val controller = LoginController(
        chooser, saver, properties, database, events, urls, BackendParser(null, null),
        AuthorizeByPasswordUseCase(dispatchers, SaveAccountUseCase(dispatchers, saver, database, events),
            AuthorizeByPasswordRequest(dispatchers, http, reporter, AuthorizeByPasswordRequest.ResultTransformer(),
                AuthorizeByPasswordRequest.RequestFactory(BaseUrlRequestFactory(urls), query)), properties),
        fetchMasterAccount,
        SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH }, SuggestedLanguageRequest(dispatchers, http, reporter,
            SuggestedLanguageRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
    )

    @After
    fun tearDown() {
        backend.stop()
        // The component and the provider flag are static, so both are reset to keep one test's
        // wiring out of the next.
        PassportDi.passportProcessGlobalComponent = null
        InternalProvider.isInPassportProcess = false
    }

    @Test
    fun credentialsCallLogsInAndStoresTheAccountAndAWrongPasswordIsRefused() {
        val uid = backend.addAccount("ivan", "secret").uid
        // Only the credentials performer is real and every other slot is null; this test issues
        // nothing but the credentials call.
        val dispatcher = MethodPerformDispatcher(null, DiaryReportingDependencies(DearDiaryFeature(store.flags()), TimeUtils(), null, null,
            dispatchers), null, null, null, null, null, null, null, AuthorizeByUserCredentialsPerformer(controller), null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        // The proxy returns the dispatcher from every getter, whatever its name, so any lookup the
        // provider makes yields this dispatcher.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, _, _ -> dispatcher } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        // Registers the provider under the facade's authority, so facade.call reaches the
        // dispatcher inside this process.
        Robolectric.setupContentProvider(InternalProvider::class.java, PassportFacade.getProviderUri(context).authority)
        val facade = PassportFacade(context)

        // The wrong password is tried first, while no account is stored yet, and any exception
        // counts as a refusal.
        try {
            facade.call(MethodCall.AuthorizeByUserCredentialsMethod(UserCredentials(Environment.PRODUCTION, "ivan", "guess")))
            fail("a wrong password was let in")
        } catch (expected: Exception) {
        }
        val account = facade.call(MethodCall.AuthorizeByUserCredentialsMethod(UserCredentials(Environment.PRODUCTION, "ivan", "secret")))

        assertEquals(uid, account.uid.value)
        // masterTokenOwner asks the stub which account owns the stored token, so a match proves
        // the account was saved with a token issued for this uid.
        assertEquals(uid, backend.masterTokenOwner(store.retriever.retrieve().getAccountByUid(account.uid)!!.masterToken.value))
    }

    @Test
    fun authCodeCallLogsInItsAccountAndASpentCodeIsRefused() {
        val uid = backend.addAccount("ivan", "secret").uid
        // Asks the stub for an authorization code, using a fresh session for the account and the
        // same client pair configured in properties; use closes the response.
        val code = OkHttpClient().newCall(Request.Builder().url("$url/1/bundle/auth/oauth/code_for_am/")
            .header("Ya-Client-Cookie", "Session_id=" + backend.newSession("ivan"))
            .post(FormBody.Builder().add("client_id", "client-id").add("client_secret", "client-secret").build()).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("code") }
        val byCode = AuthorizeByCodeUseCase(dispatchers, FetchAndSaveMasterAccountUseCase(dispatchers, fetchMasterAccount, saver),
            TokenRequest(dispatchers, http, reporter, TokenRequest.ResponseParser(), TokenRequest.ErrorHandler(), TokenRequest.RequestParams(BaseUrlRequestFactory(urls), query)),
            Credentials(properties))
        // The dispatcher's only constructor takes a leading null, the diary dependencies and 27
        // performer slots. Building it by reflection with a spread array avoids writing out every
        // null, and only one slot holds a performer.
        val performers = arrayOfNulls<Any>(27)
        performers[14] = AuthorizeByCodePerformer(byCode)
        val dispatcher = MethodPerformDispatcher::class.java.constructors.single().newInstance(null,
            DiaryReportingDependencies(DearDiaryFeature(store.flags()), TimeUtils(), null, null, dispatchers), *performers)
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, _, _ -> dispatcher } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        Robolectric.setupContentProvider(InternalProvider::class.java, PassportFacade.getProviderUri(context).authority)
        val call = Bundle()
        // The code is written into a bundle under its key, and the same bundle is reused for the
        // second call below.
        PassportCodeKey.INSTANCE.writeToBundle(call, AuthCode(600, Environment.PRODUCTION, code))

        val account = PassportFacade(context).call(MethodCall.AuthorizeByCodeMethod(call))

        assertEquals(uid, account.uid.value)
        assertEquals(uid, backend.masterTokenOwner(store.retriever.retrieve().getAccountByUid(account.uid)!!.masterToken.value))
        // Replaying the same code is expected to fail because the backend has already exchanged it
        // once.
        try {
            PassportFacade(context).call(MethodCall.AuthorizeByCodeMethod(call))
            fail("a spent code was let in")
        } catch (expected: Exception) {
        }
    }

    @Test
    fun openedMagicLinkLogsInTheTracksAccount() {
        // The track is bound to the account's login and marked as having a link sent, which is the
        // state the status polling waits on.
        val uid = backend.addAccount("maria@mail.example", "secret").uid
        val trackId = backend.newTrack()
        backend.track(trackId).login = "maria@mail.example"
        backend.track(trackId).magicLinkSent = true
        val byTrack = AuthorizeByTrackIdUseCase(dispatchers, FetchAndSaveMasterAccountUseCase(dispatchers, fetchMasterAccount, saver),
            GetMasterTokenByTrackIdRequest(dispatchers, http, reporter,
                GetMasterTokenByTrackIdRequest.RequestFactory(BaseUrlRequestFactory(urls), query, Credentials(properties))))
        // Here the proxy hands out the track use case from every getter, since that is all this
        // path reads from the component.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, _, _ -> byTrack } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        // The success callback puts each result into this queue, so the test thread can wait for
        // it with a timeout; the other two callbacks ignore what they receive.
        val results = LinkedBlockingQueue<ZentavioResult>()
        val interaction = AccountPullingInteraction(
            MagicLinkStatusRequest(dispatchers, http, reporter, MagicLinkStatusRequest.ResultTransformer(),
                MagicLinkStatusRequest.RequestFactory(BaseUrlRequestFactory(urls), query)),
            ZentavioLoginHelper(chooser, properties, controller, unused(), unused()), TimeUtils(), ZentavioErrors(),
            { _, result -> results.put(result) }, { _, _ -> }, { _ -> })
        val loginProperties = LoginProperties.Builder()
            .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
        val track = ZentavioTrack(loginProperties, trackId, "maria@mail.example", null, null, null, null, false, null, null, null, null, null)

        // fetch runs on a background task and keeps polling, and its canceller is stored on the
        // interaction so the polling can be stopped.
        interaction.pullingCanceller = AbstractTask.executeAsync { interaction.fetch(track) }
        // The pause lets polling start while the link is still unopened; opening it afterwards
        // lets a later poll succeed.
        Thread.sleep(1500)
        backend.openMagicLink(trackId)

        // Waits up to 10 seconds; if no result arrives, poll returns null and the !! fails the
        // test.
        val account = results.poll(10, TimeUnit.SECONDS)!!.masterAccount
        assertEquals(uid, account.uid.value)
        assertTrue(store.retriever.retrieve().getAccountByUid(account.uid) != null)
    }

    /** A collaborator a magic-link login never calls. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        // Reads the JVM's Unsafe singleton by reflection and allocates the reified type without
        // running a constructor, so all its fields stay at their defaults.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
