/*
 * Drives the whole bind-phone path under Robolectric. The host's AccountDelegateImpl asks to bind,
 * its request comes out of ExternalActivityResultController as IntentData, and the test starts
 * GlobalRouterActivity, LoginRouterActivity and ZentavioActivity in turn, each from the intent the
 * previous one started. setUp runs AccountBackend, opens an in-memory Room database and installs
 * reflective proxies for the global and Zentavio components; these hand out real view models over
 * one BindPhoneHelper aimed at the backend. The tests fill in the number and SMS steps, and
 * Wizard.awaitFinish passes each activity's result up the chain to rebuild what the host receives.
 */
package com.yandex.passport.internal.ui.bind_phone

import account.AccountDelegateImpl
import account.BindPhoneLauncher
import account.CredentialsStorage
import account.LogoutInteractor
import account.PhoneBindingContext
import account.UpdateAuthInteractor
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.room.Room
import app.api.MetricaReporter
import app.bridge.models.PhoneData
import app.config.AccountConfig
import app.network.UrlLoader
import app.passport.CookieReader
import app.passport.PassportHelper
import backendstub.AccountBackend
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.R
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabase
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.features.DearDiaryFeature
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.requester.Requester
import com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder
import com.yandex.passport.internal.report.diary.DiaryEntityRecorder
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.bind_phone.phone_number.BindPhoneNumberFragment
import com.yandex.passport.internal.ui.bind_phone.phone_number.BindPhoneNumberViewModel
import com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsFragment
import com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsViewModel
import com.yandex.passport.internal.ui.domik.ZentavioActivity
import com.yandex.passport.internal.ui.domik.ZentavioDesign
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.LoginRouterActivity
import com.yandex.passport.internal.usecase.GetCountrySuggestionUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import config.DefaultProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import login.PhonishLoginInteractor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import platform.activity.result.ActivityResult
import platform.activity.result.ExternalActivityResultController
import platform.activity.result.IntentData
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Locale

/**
 * Binding a phone from the host app: its launcher's request goes through the router to the wizard's
 * number and SMS steps, binds the number on the stand-in backend and comes back under 1002.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BindPhoneFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = AccountBackend()
    private val store = AccountsSaverTest()
    private val client = OkHttpClient()
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    /**
     * Reporters over trackers that drop every event. The stateful one is shared by the global
     * component, the router and the view models.
     */
    private val reporter = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
    /**
     * The host's interactors launch activities and get results through this object: the test reads
     * the host's request from resultChannel and hands the result back through resultFlow.
     */
    private val controller = ExternalActivityResultController()
    private lateinit var database: PassportDatabase
    /**
     * Assigned in setUp once the backend has started. The URL dispatchers read it each time they
     * are called, not when they are built.
     */
    private lateinit var url: String
    private lateinit var delegate: AccountDelegateImpl

    /**
     * Swallows every host metrics call.
     */
    private val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) {}
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {}
    }

    @Before
    fun setUp() {
        // The backend starts, knows its client location and holds the ivan/secret account before
        // anything sends it a request.
        url = backend.start()
        backend.locateClientIn("ru")
        backend.addAccount("ivan", "secret")
        // allowMainThreadQueries is needed because Robolectric runs main-thread work on the test
        // thread, where Room would otherwise refuse queries.
        database = Room.inMemoryDatabaseBuilder(context, PassportDatabase::class.java).allowMainThreadQueries().build()
        val dispatchers = CoroutineDispatchers()
        val clock = TimeUtils()
        // Diary recording writes through both recorders into the diary DAO of the in-memory
        // database.
        val entityRecorder = DiaryEntityRecorder(dispatchers, database.diaryEntryDao)
        val diary = DiaryReportingDependencies(DearDiaryFeature(store.flags()), clock, entityRecorder,
            DiaryArgumentsRecorder(clock, entityRecorder), dispatchers)
        // One helper for the whole test, built before the proxy, so every Zentavio component made
        // for the wizard shares it.
        val helper = bindPhoneHelper()
        // createZentavioComponent, the only method here that uses its arguments, builds a
        // component from the wizard's dependencies. getFlagRepository returns an instance made
        // without a constructor, and every other method returns null.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            when (method.name) {
                "getDiaryRecorder" -> diary
                "getAccountsRetriever" -> store.retriever
                "createZentavioComponent" -> zentavio(args[0] as ZentavioDependencies, helper)
                "getStatefulReporter" -> reporter
                "getEventReporter" -> events
                "getFlagRepository" -> unused<FlagRepository>()
                else -> null
            }
        } as PassportProcessGlobalComponent
        // Counted down after the component is set, so anything waiting on PassportDi.latch finds
        // it.
        PassportDi.latch.countDown()
        delegate = hostDelegate()
    }

    /**
     * Stops the backend, closes the database and clears the component, so each test starts from a
     * fresh setUp.
     */
    @After
    fun tearDown() {
        backend.stop()
        database.close()
        PassportDi.passportProcessGlobalComponent = null
    }

    @Test
    fun theHostBindsATypedNumberWithTheSentCode() {
        // The account is stored and remembered by the host before the host asks to bind.
        val account = storedAccount()
        // Unconfined runs bindPhone on this thread up to its first suspension, by which point the
        // launch request is queued on controller. pending completes only after a result is
        // emitted.
        val pending = CoroutineScope(Dispatchers.Unconfined).async { delegate.bindPhone(PhoneData("", false)) }
        val wizard = wizardFromTheHostRequest()

        // Each step lookup waits until its fragment is resumed under that tag.
        val numberStep = wizard.step<BindPhoneNumberFragment>("BindPhoneNumberFragment")
        assertTrue(numberStep.phoneInput.isEnabled)
        // Typed with spaces, a dash and a +7 prefix; the SMS step's track holds +79001234567.
        numberStep.phoneInput.setText("+7 900 123-45-67")
        numberStep.buttonNext.performClick()
        val smsStep = wizard.step<BindPhoneSmsFragment>("BindPhoneSmsFragment")
        assertEquals("+79001234567", smsStep.track.phoneNumber)

        // The backend keeps the last code it sent to each number, so the test types the real one.
        smsStep.codeInput.setText(backend.lastCodeSentTo("+79001234567"))
        smsStep.buttonNext.performClick()
        // awaitFinish carries the wizard's result back through both routers.
        wizard.awaitFinish()

        assertEquals("+79001234567", backend.phoneOf(account.uid.value))
        assertEquals(Activity.RESULT_OK, wizard.hostResult.resultCode)
        assertEquals("+79001234567", wizard.hostResult.data!!.getStringExtra("phone-number"))
        // Emitting the result resumes the suspended bindPhone. Under Unconfined it runs to the end
        // on this thread, so getCompleted, an experimental API covered by the class's opt-in,
        // already has a value.
        controller.resultFlow.tryEmit(wizard.hostResult)
        assertTrue(pending.getCompleted().isSuccess)
    }

    @Test
    fun aConfirmedNumberCannotBeEditedAndAWrongCodeKeepsTheSmsStep() {
        val account = storedAccount()
        // A confirmed number: the field comes pre-filled and disabled. The call's Deferred is
        // dropped because this test never completes the flow.
        CoroutineScope(Dispatchers.Unconfined).async { delegate.bindPhone(PhoneData("+79001234567", true)) }
        val wizard = wizardFromTheHostRequest()

        val numberStep = wizard.step<BindPhoneNumberFragment>("BindPhoneNumberFragment")
        assertEquals("+79001234567", numberStep.phoneInput.text.toString())
        assertFalse(numberStep.phoneInput.isEnabled)
        numberStep.buttonNext.performClick()
        val smsStep = wizard.step<BindPhoneSmsFragment>("BindPhoneSmsFragment")

        val code = backend.lastCodeSentTo("+79001234567")
        // A wrong code made from the sent one: add 1, wrap below one million and pad to six
        // digits. 123456 gives 123457 and 999999 gives 000000, so for any six-digit code the
        // result differs.
        smsStep.codeInput.setText(String.format("%06d", (code.toInt() + 1) % 1000000))
        smsStep.buttonNext.performClick()
        val viewModel = smsStep.viewModel as BindPhoneSmsViewModel
        // Waits for an error to be set and for isLoading to be false; comparing with false keeps
        // waiting while the value is still null.
        waitFor { viewModel.errorEvent.value != null && viewModel.isLoading.value == false }

        assertEquals("code.invalid", viewModel.errorEvent.value!!.errorCode)
        assertFalse(wizard.activity.isFinishing)
        assertTrue(smsStep.isResumed)
        assertNull(backend.phoneOf(account.uid.value))
    }

    @Test
    fun theResendButtonWaitsForTheCountdownThenSendsANewCode() {
        // A 2-second resend delay keeps the countdown short enough to run out within waitFor's 10
        // seconds.
        backend.resendDelaySeconds = 2
        storedAccount()
        CoroutineScope(Dispatchers.Unconfined).async { delegate.bindPhone(PhoneData("", false)) }
        val wizard = wizardFromTheHostRequest()
        val numberStep = wizard.step<BindPhoneNumberFragment>("BindPhoneNumberFragment")
        numberStep.phoneInput.setText("+7 900 123-45-67")
        numberStep.buttonNext.performClick()
        val smsStep = wizard.step<BindPhoneSmsFragment>("BindPhoneSmsFragment")
        val firstCode = backend.lastCodeSentTo("+79001234567")

        // The button counts down the time the backend refuses a new code for.
        assertFalse(smsStep.buttonResend.isClickable)
        waitFor {
            // Moves the main looper's clock one second per check, so the countdown advances
            // without waiting on the wall clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            smsStep.buttonResend.isClickable
        }
        // When the countdown ends, the button shows the plain resend label again.
        assertEquals(context.getString(R.string.passport_sms_resend_button), smsStep.buttonResend.text.toString())

        smsStep.buttonResend.performClick()
        // A resend click locks the button again, as it was during the first countdown.
        waitFor { !smsStep.buttonResend.isClickable }
        // A different last code shows that the backend sent a second one.
        assertNotEquals(firstCode, backend.lastCodeSentTo("+79001234567"))
        assertFalse(wizard.activity.isFinishing)
    }

    /** The activities the host's request passes, and what goes back to the host. */
    private inner class Wizard(
        val router: GlobalRouterActivity,
        val toLogin: ShadowActivity.IntentForResult,
        val loginRouter: LoginRouterActivity,
        val toWizard: ShadowActivity.IntentForResult,
        val activity: ZentavioActivity,
    ) {
        /**
         * Set only by awaitFinish; reading it earlier throws.
         */
        lateinit var hostResult: ActivityResult

        /**
         * Reified so the cast to T is checked at run time. Waiting for isResumed rather than mere
         * presence means the step's views are ready to use.
         */
        inline fun <reified T> step(tag: String): T {
            waitFor { activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
            return activity.supportFragmentManager.findFragmentByTag(tag) as T
        }

        /**
         * Does what the platform would: each finished activity's result code and intent go to its
         * parent, together with the intent that parent started it with, from the wizard up to the
         * router. Each parent must finish on receiving it.
         */
        fun awaitFinish() {
            waitFor { activity.isFinishing }
            shadowOf(loginRouter).receiveResult(toWizard.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            assertTrue(loginRouter.isFinishing)
            shadowOf(router).receiveResult(toLogin.intent, shadowOf(loginRouter).resultCode, shadowOf(loginRouter).resultIntent)
            assertTrue(router.isFinishing)
            // Wrapped under 1002, the request code the host used, as the host would receive it.
            hostResult = ActivityResult(1002, shadowOf(router).resultCode, shadowOf(router).resultIntent)
        }
    }

    /**
     * Reads the request the host queued (the cast fails if nothing was queued) and builds each
     * activity from the intent its parent started, checking at every hop which activity that
     * intent names.
     */
    private fun wizardFromTheHostRequest(): Wizard {
        val request = controller.resultChannel.tryReceive().getOrNull() as IntentData
        assertEquals(1002, request.requestCode)
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, request.intent).setup().get()
        val toLogin = started(router)
        assertEquals(LoginRouterActivity::class.java.name, toLogin.intent.component!!.className)
        val loginRouter = Robolectric.buildActivity(LoginRouterActivity::class.java, toLogin.intent).setup().get()
        val toWizard = started(loginRouter)
        assertEquals(ZentavioActivity::class.java.name, toWizard.intent.component!!.className)
        val wizard = Robolectric.buildActivity(ZentavioActivity::class.java, toWizard.intent).setup().get()
        return Wizard(router, toLogin, loginRouter, toWizard, wizard)
    }

    /**
     * nextStartedActivityForResult removes the intent from the shadow's queue, so the one found is
     * kept in next on the check that sees it.
     */
    private fun started(activity: Activity): ShadowActivity.IntentForResult {
        var next: ShadowActivity.IntentForResult? = null
        waitFor { shadowOf(activity).nextStartedActivityForResult.also { next = it } != null }
        return next!!
    }

    /**
     * Idles the main looper before every check, so due tasks run even when the condition already
     * holds. Fails with "timed out" once 10 seconds have passed.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** An account logged in on the stand-in backend, stored on the device and kept by the host. */
    private fun storedAccount(): MasterAccount {
        // Logs in by posting login and password straight to the backend's password endpoint; the
        // same JSON body supplies x_token and the user info.
        val body = client.newCall(Request.Builder().url("$url/1/bundle/mobile/auth/password/")
            .post(FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute().use { it.body!!.string() }
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken(JSONObject(body).getString("x_token")),
            UserInfo.create(body, null, 0), Stash(emptyMap()), null)
        // Saved through the store's helper so the retriever can read it; the host's uid is written
        // to passport_creds under KEY_UID.
        store.helper.save(account.getSettings())
        context.getSharedPreferences("passport_creds", Context.MODE_PRIVATE).edit().putLong("KEY_UID", account.uid.value).commit()
        // Returns the account as read back from the store, rather than the one built above.
        return store.retriever.getAccountsRetriever().getAccount(account.uid)!!
    }

    /**
     * Builds the wizard's component from the dependencies the activity passes. It makes a
     * ZentavioRouter over them, with two arguments made by unused(), and a proxy that serves that
     * router, the design, the experiments and a new bind-phone view model on every request, all
     * over the shared helper.
     */
    private fun zentavio(dependencies: ZentavioDependencies, helper: BindPhoneHelper): ZentavioComponent {
        val router = ZentavioRouter(context, dependencies.commonViewModel, unused(), dependencies.loginProperties, reporter,
            dependencies.accountsRetriever, events, unused())
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZentavioComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getZentavioRouter" -> router
                "getFrozenExperiments" -> dependencies.frozenExperiments
                "getZentavioDesignProvider" -> ZentavioDesign(dependencies.frozenExperiments)
                "newBindPhoneNumberViewModel" -> BindPhoneNumberViewModel(helper, router, reporter)
                "newBindPhoneSmsViewModel" -> BindPhoneSmsViewModel(helper, router, reporter)
                else -> null
            }
        } as ZentavioComponent
    }

    /**
     * The helper's BackendClient sends through a Requester on the same all-local dispatcher, and
     * the ClientChooser maps only PRODUCTION to it. The other requests reach the same dispatcher
     * through BaseUrlRequestFactory.
     */
    private fun bindPhoneHelper(): BindPhoneHelper {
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
        val authReporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
        val requests = BaseUrlRequestFactory(urls)
        val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)
        // The same fixed identifiers as the common query.
        val analytics = AnalyticsHelper(context, { AnalyticalIdentifiers("device", "uuid") }, null, null)
        val backendClient = BackendClient(client, Requester(Environment.PRODUCTION, urls), null, BackendParser(null, null), null, analytics, null, app)
        return BindPhoneHelper(
            ClientChooser(mapOf(Environment.PRODUCTION.id to backendClient), emptyMap()), store.retriever, store.updater,
            SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH },
                SuggestedLanguageRequest(dispatchers, okHttp, authReporter, SuggestedLanguageRequest.RequestFactory(requests, query))),
            GetCountrySuggestionUseCase(dispatchers, CountrySuggestionRequest(dispatchers, okHttp, authReporter,
                CountrySuggestionRequest.RequestFactory(requests, query))),
            dispatchers,
        )
    }

    /** The host's account glue as the main screen builds it; only its bind-phone path runs here. */
    private fun hostDelegate(): AccountDelegateImpl {
        // Storage opens the app's shared preferences by the name asked for, the same store
        // storedAccount writes passport_creds into.
        val storage = CredentialsStorage { name -> context.getSharedPreferences(name, Context.MODE_PRIVATE) }
        // A login host with fixed answers and the PRODUCTION environment; its UI hooks do nothing.
        val config = AccountConfig(DefaultProfile.INSTANCE, object : ui.login.LoginHost {
            override fun attachTo(container: FrameLayout) {}
            override fun getPassportInfo() = Environment.PRODUCTION
            override fun refresh() {}
            override fun getLogin(): String? = null
            override fun isEnabled() = true
            override fun getAccountName(): String? = null
            override fun getEmail(): String? = null
            override fun getToken(): String? = null
            override fun formatMessage(message: String) = message
        }, object : bradenix.BradeNixConfig {
            override fun getUrls() = com.yandex.go.features.bradenix.PlatformUrls("https://front.example.ru/")
            override fun isBlocked(urls: com.yandex.go.features.bradenix.PlatformUrls?) = false
        })
        val passport = PassportHelper(context, PassportApiImpl(context, null, null), config, metrica)
        val cookies = CookieReader(config)
        // Every URL load succeeds at once without making any request.
        val loader = object : UrlLoader {
            override suspend fun load(url: String): Result<Unit> = Result.success(Unit)
        }
        // The same controller goes to every interactor that takes one, so all launches and results
        // pass through the object the tests read.
        val logout = LogoutInteractor(passport, storage, config, cookies, loader, metrica, controller, controller)
        return AccountDelegateImpl(
            PhoneBindingContext(cookies, storage, passport),
            PhonishLoginInteractor(passport, logout, storage, controller, metrica),
            logout,
            UpdateAuthInteractor(passport, storage, config, loader, metrica),
            BindPhoneLauncher(controller, passport, storage),
            controller,
            passport,
            storage,
            metrica,
        )
    }

    /**
     * Makes a T through Unsafe.allocateInstance, which runs no constructor and leaves every field
     * at its default, so no dependencies are needed to get an instance.
     */
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
