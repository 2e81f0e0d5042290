/*
 * Runs the wizard activity against an AccountBackend started by the test, with every backend,
 * frontend and social URL pointed at it, and drives it to the lite-account login screen. It then
 * checks the error shown for an unknown login and for a blank one. The fields build one real HTTP
 * and account stack: request use case, client chooser, login controller and authorize-by-track use
 * case. zentavio() threads that stack into the view models it serves by name through a dynamic
 * proxy. liteLoginScreen() installs the global component, launches the activity, posts the
 * phone-number step, taps its lite-account button and waits for the lite login fragment. waitFor()
 * polls the main looper because backend replies arrive from other threads.
 */
package com.yandex.passport.internal.ui.domik.lite

import android.app.Activity
import android.os.Looper
import android.view.View
import backendstub.AccountBackend
import com.yandex.passport.R
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.features.MegaUserInfoFeature
import com.yandex.passport.internal.flags.experiments.FrozenExperiments
import com.yandex.passport.internal.helper.ZentavioLoginHelper
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.social.SmartLockDelegate
import com.yandex.passport.internal.storage.datastore.TestDataStores
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.internal.ui.base.NavigationEntry
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.ZentavioActivity
import com.yandex.passport.internal.ui.domik.ZentavioDesign
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies
import com.yandex.passport.internal.ui.domik.identifier.EmptyIdentifierViewModel
import com.yandex.passport.internal.ui.domik.identifier.FragmentFactory as StepFactory
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase
import java.lang.reflect.Proxy
import java.util.Locale
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The lite account's login screen, as the wizard opens it for a lite account: a login with no account stays on the screen with
 * "account not found" (the lite login itself: CallingAppLoginTest).
 */
@RunWith(RobolectricTestRunner::class)
class LiteLoginStepTest {
    private val backend = AccountBackend()
    /**
     * start() runs the backend for the life of the test instance and returns its address.
     * tearDown() stops it.
     */
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Used only as a source of the account updater, retriever, reporter and flags passed to the
     * collaborators below.
     */
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    private val client = OkHttpClient()
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client))
    private val authReporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val reporter = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
    /**
     * Every URL kind resolves to the one backend address, whatever the environment, client id or
     * tld, so requests built from this dispatcher reach the test's backend.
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
     * Fixed device and uuid identifiers and fixed client key and secret values feed every request
     * factory below through this query.
     */
    private val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    })
    /**
     * Production credentials, matching the production environment used by the account filter in
     * properties.
     */
    private val authProperties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val chooser = ClientChooser(client, urls, authProperties)
    private val saver = AccountsSaver(store.updater, store.retriever, store.reporter)
    private val database = PassportDatabaseHelper(context)
    private val language = SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH },
        SuggestedLanguageRequest(dispatchers, http, authReporter, SuggestedLanguageRequest.RequestFactory(BaseUrlRequestFactory(urls), query)))
    /**
     * The controller reaches the backend through chooser and urls and stores accounts through
     * saver. Its two unused() collaborators are never touched on this screen's path.
     */
    private val controller = LoginController(chooser, saver, authProperties, database, events, urls, BackendParser(null, null),
        unused(), unused(), language)
    private val helper = ZentavioLoginHelper(chooser, authProperties, controller, unused(), unused())
    /**
     * Combines a master-token-by-track request with a fetch-and-save of the account's user info,
     * all over the same HTTP stack. The global component serves it as
     * getAuthorizeByTrackIdUseCase.
     */
    private val byTrack = AuthorizeByTrackIdUseCase(dispatchers, FetchAndSaveMasterAccountUseCase(dispatchers,
        FetchMasterAccountUseCase(dispatchers, GetMegaUserInfoUseCase(dispatchers, GetUserInfoRequest(dispatchers, http, authReporter,
            GetUserInfoRequest.ResponseTransformer(TimeUtils()), GetUserInfoRequest.ResultTransformer(), TestDataStores.tombstones(),
            GetUserInfoRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
            events, MegaUserInfoFeature(store.flags()), database, UiLanguageProvider { Locale.ENGLISH }, store.updater), saver),
        GetMasterTokenByTrackIdRequest(dispatchers, http, authReporter,
            GetMasterTokenByTrackIdRequest.RequestFactory(BaseUrlRequestFactory(urls), query, Credentials(authProperties))))
    private val properties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    /**
     * Set inside zentavio() while the activity is being created in liteLoginScreen(). The
     * phone-step navigation reads it right after that.
     */
    private lateinit var router: ZentavioRouter

    @After
    fun tearDown() {
        // Stops the backend started when the fields were set, then clears the process-wide
        // component so the next test installs its own.
        backend.stop()
        PassportDi.passportProcessGlobalComponent = null
    }

    /**
     * Builds the router and the view models up front and serves them by method name. Getters that
     * are not listed return null.
     */
    private fun zentavio(dependencies: ZentavioDependencies): ZentavioComponent {
        val common = dependencies.commonViewModel
        router = ZentavioRouter(context, common, store.flags(), dependencies.loginProperties, reporter, dependencies.accountsRetriever, events,
            unused())
        val identifier = IdentifierViewModel(unused(), events, unused(), unused(), unused(), unused(), unused(), reporter, router,
            unused(), unused(), unused(), unused(), unused(), unused())
        // The lite login screen gets this starter, so its next button goes through
        // StartAuthorizationUseCase and the login controller to the backend.
        val liteLogin = LiteAuthStarter(helper, events, chooser, store.flags(), unused(), unused(), authProperties, reporter, router,
            RegRouter(common, store.flags()), AuthRouter(common), unused(), unused(), unused(),
            StartAuthorizationUseCase(controller, store.flags(), CommonErrors(), language, dispatchers))
        // Served for newLiteAccountPullingViewModel, with the magic-link status request built on
        // the same HTTP stack and URLs.
        val pulling = LiteRegistrationViewModel(helper, TimeUtils(), MagicLinkStatusRequest(dispatchers, http, authReporter,
            MagicLinkStatusRequest.ResultTransformer(), MagicLinkStatusRequest.RequestFactory(BaseUrlRequestFactory(urls), query)),
            unused(), router, context, reporter)
        // Unlike router and the prebuilt view models, a PhoneNumberViewModel is created anew each
        // time it is requested.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZentavioComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getZentavioRouter" -> router
                "getFrozenExperiments" -> dependencies.frozenExperiments
                "getZentavioDesignProvider" -> ZentavioDesign(dependencies.frozenExperiments)
                "newIdentifierViewModel" -> identifier
                "newIdentifierSmartLockViewModel" -> EmptyIdentifierViewModel()
                "newLiteRegistrationAccountViewModel" -> liteLogin
                "newLiteAccountPullingViewModel" -> pulling
                "newPhoneNumberViewModel" -> PhoneNumberViewModel(reporter, RegRouter(common, store.flags()), unused())
                else -> null
            }
        } as ZentavioComponent
    }

    /** The wizard on the registration's phone step, moved on to the lite login screen by the step's "lite account" button. */
    private fun liteLoginScreen(): Pair<ZentavioActivity, LiteRegistrationLoginFragment> {
        // Same process-wide proxy idea as zentavio(), extended with the authorize-by-track use
        // case. Every other getter returns null.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            when (method.name) {
                "createZentavioComponent" -> zentavio(args[0] as ZentavioDependencies)
                "getStatefulReporter" -> reporter
                "getEventReporter" -> events
                "getSmartLockDelegate" -> SmartLockDelegate(events, context)
                "getAuthorizeByTrackIdUseCase" -> byTrack
                else -> null
            }
        } as PassportProcessGlobalComponent
        // Released only after the component is assigned, so anything awaiting the latch sees these
        // proxies.
        PassportDi.latch.countDown()
        val intent = ZentavioActivity.createIntent(context, properties, FrozenExperiments(emptyMap(), false, false),
            AccountList(ArrayList<Any>()))
        val activity = Robolectric.buildActivity(ZentavioActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A registration track whose optional fields are all null. Only its properties, its
        // REGISTRATION type and the two false flags are set.
        val track = RegTrack(properties, null, null, null, null, null, null, null, null, RegTrack.RegTrackType.REGISTRATION, null, null, null,
            null, false, false)
        // Pushes the phone-number step onto the wizard's navigation directly instead of reaching
        // it through earlier steps.
        router.commonViewModel.showFragmentEvent.l(NavigationEntry({ BaseDomikFragment.newInstance(track, StepFactory(2)) },
            PhoneNumberFragment.TAG, true, 1))
        // Fragment transactions complete on later looper passes, so this polls until the tagged
        // fragment is resumed and has its view.
        waitFor { activity.supportFragmentManager.findFragmentByTag(PhoneNumberFragment.TAG)?.isResumed == true }
        // requireView throws when there is no view. The resumed check above guarantees that the
        // view exists.
        activity.supportFragmentManager.findFragmentByTag(PhoneNumberFragment.TAG)!!.requireView()
            .findViewById<View>(R.id.button_lite_account).performClick()
        // The click moves the wizard on. The cast throws ClassCastException if a fragment of
        // another type carries that tag.
        waitFor { activity.supportFragmentManager.findFragmentByTag(LiteRegistrationLoginFragment.TAG)?.isResumed == true }
        return activity to activity.supportFragmentManager.findFragmentByTag(LiteRegistrationLoginFragment.TAG) as LiteRegistrationLoginFragment
    }

    @Test
    fun aLoginWithNoAccountStaysOnTheScreenWithAccountNotFound() {
        val (activity, screen) = liteLoginScreen()

        // A login the test expects the backend to report as unknown.
        screen.editLogin.setText("nobody@mail.example")
        screen.nextButton.performClick()
        // The check is answered by the backend off the main thread, so the test polls until the
        // error view becomes visible rather than idling once.
        waitFor { screen.textError!!.visibility == View.VISIBLE }

        assertEquals("There is no account with this login. Check it or create an account.", screen.textError!!.text.toString())
        // Staying on the screen means the activity was never asked to finish.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aBlankLoginAsksForOneWithoutARequest() {
        val (_, screen) = liteLoginScreen()

        // Whitespace only. A single looper drain is enough here, so the error is set on the main
        // thread without waiting for any background work.
        screen.editLogin.setText("  ")
        screen.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Enter your login", screen.textError!!.text.toString())
    }

    /**
     * Repeatedly drains the main looper and tests the condition, returning as soon as it holds.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Fails once 10 000 ms have passed. With 20 ms sleeps that allows at most about 500
            // polls, fewer when idling itself takes time.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // Sleeping gives the backend and background threads time to progress between polls.
            Thread.sleep(20)
        }
    }

    /** A collaborator this screen's path never calls. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        // theUnsafe is a private static field, so it is read reflectively with isAccessible set.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates the object without running any constructor, so every field is
        // null, zero or false.
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
