/*
 * Builds the real password-login stack, made of ClientChooser, LoginController,
 * AuthorizeByPasswordRequest and ZentavioLoginHelper, over OkHttp against an AccountBackend
 * server. It drives PasswordZentavioPresenter into a captcha demand and answers that demand
 * through CaptchaViewModel. Both share one CommonViewModel through ZentavioRouter and
 * AuthRouter(common), so the test follows the flow on common.showFragmentEvent. Replies arrive
 * asynchronously, so each check waits in await().
 */
package com.yandex.passport.internal.ui.domik.captcha

import android.os.Looper
import backendstub.AccountBackend
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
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
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.CaptchaFragmentFactory
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.CommonViewModel
import com.yandex.passport.internal.ui.domik.ZentavioResultWrapper
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.zentavio.identifier.launchAuthorizeByPassword
import com.yandex.passport.internal.ui.zentavio.password.PasswordZentavioPresenter
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wizard's captcha step: a password login answered with a captcha demand opens the step, and its answer signs in through the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CaptchaStepTest {
    private val backend = AccountBackend()
    /**
     * JUnit creates a fresh instance per test, so each test gets its own started server, and
     * tearDown stops it; url is the server's base address.
     */
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every backend, frontend, social and webview address resolves to the server's url, so each
     * request the stack makes reaches the AccountBackend; prepare does nothing.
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
    private val app = object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    }
    /**
     * An AccountsSaverTest instance supplies the updater, retriever and reporter that
     * AccountsSaver takes.
     */
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    private val client = OkHttpClient()
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val chooser = ClientChooser(client, urls, properties)
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val reporter = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
    private val controller = LoginController(chooser, AccountsSaver(store.updater, store.retriever, store.reporter), properties,
        PassportDatabaseHelper(context), events, urls, BackendParser(null, null), unused(), unused(), unused())
    /**
     * The password request runs over the same OkHttpClient, builds its url through urls, and sends
     * the common query with the fixed device identifiers and app credentials.
     */
    private val request = AuthorizeByPasswordRequest(dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client)),
        AuthReporterImpl(AnalyticsTracker { _, _ -> }), AuthorizeByPasswordRequest.ResultTransformer(),
        AuthorizeByPasswordRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)))
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    private val common = CommonViewModel()
    /**
     * The router and the AuthRouter both wrap common, so a step opened by either the presenter or
     * the captcha view model appears on common.showFragmentEvent.
     */
    private val router = ZentavioRouter(context, common, unused(), loginProperties, reporter, AccountList(ArrayList<Any>()), events, unused())
    private val step = PasswordZentavioPresenter(ZentavioLoginHelper(chooser, properties, controller, request, unused()), events, chooser,
        unused(), unused(), unused(), properties, reporter, router, unused(), AuthRouter(common), unused(), unused(), unused(), unused())

    /**
     * This is a second ZentavioLoginHelper over the same chooser, controller and request, so the
     * captcha answer is sent on the same client to the same server.
     */
    private val captchaStep = CaptchaViewModel(ZentavioLoginHelper(chooser, properties, controller, request, unused()), unused(), events, router,
        AuthRouter(common), reporter)

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls until done() holds or 10 s pass, draining the main looper each round and sleeping 20
     * ms so network replies can arrive. A timeout does not fail by itself; the assertion after it
     * does.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPasswordLoginAnsweredWithACaptchaSignsInOnceTheCaptchaIsAnswered() {
        val account = backend.addAccount("olga", "secret")
        // The account's captchaAnswer is the value later submitted as the right answer; with it
        // set, the test expects the correct password to be met with a captcha demand.
        account.captchaAnswer = "xk7q"
        // Creates a track on the server with the login attached; its id goes into the AuthTrack,
        // so server and client refer to the same track.
        val trackId = backend.newTrack()
        backend.track(trackId).login = "olga"

        launchAuthorizeByPassword(step, AuthTrack.Companion().create(loginProperties, null).withLogin("olga").withTrackId(trackId).withPassword("secret"))
        // Any fragment event ends this wait; the cast below then fails the test if that event was
        // not the captcha step.
        await { common.showFragmentEvent.value != null }

        // The right password is answered with a captcha demand: the wizard opens the captcha step on its url.
        val captcha = common.showFragmentEvent.value!!.fragmentFactory as CaptchaFragmentFactory
        assertNotNull(captcha.captchaUrl)

        // A wrong answer brings a new captcha.
        captchaStep.submitCaptcha(captcha.track, "wrong", false)
        // Waits until the view model publishes a state, which must then be a captcha url other
        // than the first one.
        await { captchaStep.state.value != null }
        assertNotEquals(captcha.captchaUrl, captchaStep.state.value)

        // The right answer signs in and goes on to the Smart Lock step with the account.
        captchaStep.submitCaptcha(captcha.track, "xk7q", false)
        await { common.showFragmentEvent.value!!.fragmentFactory !is CaptchaFragmentFactory }
        // Calling the factory builds the next fragment, so its arguments can be read without
        // showing it.
        val smartLock = common.showFragmentEvent.value!!.fragmentFactory.call()
        val signedIn = smartLock.requireArguments().getParcelable<ZentavioResultWrapper>("smartlock-requested")!!.masterAccount
        assertEquals(account.uid, signedIn.uid.value)
        // masterTokenOwner asks the server which uid the issued master token belongs to, which
        // proves the token was issued for this account.
        assertEquals(account.uid, backend.masterTokenOwner(signedIn.masterToken.value))
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
