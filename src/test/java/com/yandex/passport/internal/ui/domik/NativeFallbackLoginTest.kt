package com.yandex.passport.internal.ui.domik

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import backendstub.AccountBackend
import com.yandex.passport.api.LoginResult
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.AccountDatabaseHelper
import com.yandex.passport.internal.database.PassportDatabase
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.DearDiaryFeature
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.ZentavioLoginHelper
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder
import com.yandex.passport.internal.report.diary.DiaryEntityRecorder
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies
import com.yandex.passport.internal.social.SmartLock
import com.yandex.passport.internal.social.SmartLockDelegate
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenActor
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActor
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies
import com.yandex.passport.internal.ui.domik.identifier.EmptyIdentifierViewModel
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.LoginRouterActivity
import com.yandex.passport.internal.ui.zentavio.identifier.launchAuthorizeByPassword
import com.yandex.passport.internal.ui.zentavio.password.PasswordZentavioPresenter
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.lang.reflect.Proxy

/**
 * A host's login that falls back to the native wizard: the host's intent goes through the routers and the bouncer
 * to the wizard, and what the wizard ends with comes back to the host as a login result.
 */
@RunWith(RobolectricTestRunner::class)
class NativeFallbackLoginTest {
    private val backend = AccountBackend()
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val urls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseUrlDispatcher::class.java)) { _, method, _ ->
        if (method.returnType == String::class.java) url else null
    } as BaseUrlDispatcher
    private val app = object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    }
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    private val client = OkHttpClient()
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val chooser = ClientChooser(client, urls, properties)
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val reporter = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
    private val database = Room.inMemoryDatabaseBuilder(context, PassportDatabase::class.java).allowMainThreadQueries().build()
    private val preferences = PreferenceStorage(context)

    /** Smart Lock stand-in that saves nothing and lets the wizard end. */
    private val smartLock = object : SmartLockDelegate(events, context) {
        override fun saveCredentials(activity: FragmentActivity, listener: Listener, credentials: SmartLock.Credentials) =
            listener.onSmartLockSaveResult(true)
    }

    @After
    fun tearDown() {
        PassportDi.passportProcessGlobalComponent = null
        database.close()
        backend.stop()
    }

    private fun component(answer: (String, Array<Any?>?) -> Any?) {
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args -> answer(method.name, args) } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
    }

    private fun started(activity: Activity): ShadowActivity.IntentForResult {
        var next: ShadowActivity.IntentForResult? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivityForResult
            if (next == null) Thread.sleep(20)
        }
        assertNotNull("nothing started", next)
        return next!!
    }

    private fun waitFinishing(activity: Activity) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("${activity.javaClass.simpleName} still open", activity.isFinishing)
    }

    private fun zentavio(dependencies: ZentavioDependencies): ZentavioComponent {
        val router = ZentavioRouter(context, dependencies.commonViewModel, unused<FlagRepository>(), dependencies.loginProperties, reporter,
            dependencies.accountsRetriever, events, unused())
        val identifier = IdentifierViewModel(unused(), events, unused(), unused(), unused(), unused(), unused(), reporter, router,
            unused(), unused(), unused(), unused(), unused(), unused())
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZentavioComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getZentavioRouter" -> router
                "getFrozenExperiments" -> dependencies.frozenExperiments
                "getZentavioDesignProvider" -> ZentavioDesign(dependencies.frozenExperiments)
                "newIdentifierViewModel" -> identifier
                "newIdentifierSmartLockViewModel" -> EmptyIdentifierViewModel()
                else -> null
            }
        } as ZentavioComponent
    }

    /**
     * The host's login intent through the global and login routers to the bouncer, which has no accounts and opens the
     * native wizard; [inWizard] acts in the wizard, whose result goes back the same way. Gives what the host parses.
     */
    private fun hostLogin(inWizard: (ZentavioActivity, LoginProperties) -> Unit): LoginResult {
        val clock = TimeUtils()
        val recorder = DiaryEntityRecorder(dispatchers, database.diaryEntryDao)
        val diary = DiaryReportingDependencies(DearDiaryFeature(store.flags()), clock, recorder, DiaryArgumentsRecorder(clock, recorder), dispatchers)
        component { name, _ -> if (name == "getDiaryRecorder") diary else null }
        // The web flow off and no challenge on an account change: the bouncer falls back to the native wizard.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("feature_sloth", "0")
            .putString("challenge_on_account_change", "0").commit()

        val login = PassportApiImpl(context, null, null).createLoginIntent(context, BouncerActivityTest.request())
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, login).setup().get()
        val toLogin = started(router)
        val loginRouter = Robolectric.buildActivity(LoginRouterActivity::class.java, toLogin.intent).setup().get()
        val toBouncer = started(loginRouter)
        assertEquals(BouncerActivity::class.java.name, toBouncer.intent.component!!.className)
        val passed = toBouncer.intent.getParcelableExtra<LoginProperties>(LoginProperties.KEY)!!

        val clientTokens = GetClientTokenUseCase(dispatchers, properties, PassportDatabaseHelper(context).clientTokenDao,
            AccountDatabaseHelper(context), store.updater, store.reporter,
            GetClientTokenByMasterTokenRequest(dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client)),
                AuthReporterImpl(AnalyticsTracker { _, _ -> }), GetClientTokenByMasterTokenRequest.ResponseParser(),
                GetClientTokenByMasterTokenRequest.ResultTransformer(AnalyticsTracker { _, _ -> }),
                GetClientTokenByMasterTokenRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app))),
            urls, PassportDatabaseHelper(context), PushSubscriptionScheduler(dispatchers, preferences) { null }, store.flags())
        val bouncer = BouncerActivityTest.open(store, passed, GetClientTokenActor(clientTokens),
            VerifyResultActor(store.flags(), urls, CurrentAccountProvider(preferences, store.retriever)))
        // The bouncer has no accounts: it falls back to the native wizard, which its fallback slab opens.
        val toWizard = started(bouncer)
        assertEquals(ZentavioActivity::class.java.name, toWizard.intent.component!!.className)

        component { name, args ->
            when (name) {
                "createZentavioComponent" -> zentavio(args!![0] as ZentavioDependencies)
                "getStatefulReporter" -> reporter
                "getEventReporter" -> events
                "getSmartLockDelegate" -> smartLock
                else -> null
            }
        }
        val wizard = Robolectric.buildActivity(ZentavioActivity::class.java, toWizard.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        inWizard(wizard, passed)
        waitFinishing(wizard)

        shadowOf(bouncer).receiveResult(toWizard.intent, shadowOf(wizard).resultCode, shadowOf(wizard).resultIntent)
        waitFinishing(bouncer)
        shadowOf(loginRouter).receiveResult(toBouncer.intent, shadowOf(bouncer).resultCode, shadowOf(bouncer).resultIntent)
        waitFinishing(loginRouter)
        shadowOf(router).receiveResult(toLogin.intent, shadowOf(loginRouter).resultCode, shadowOf(loginRouter).resultIntent)
        waitFinishing(router)
        return LoginResult.LoginResultParser.fromIntent(shadowOf(router).resultIntent, shadowOf(router).resultCode)
    }

    @Test
    fun aPasswordLoginInTheNativeWizardComesBackToTheHostWithTheAccount() {
        val uid = backend.addAccount("olga", "secret").uid
        val controller = LoginController(chooser, AccountsSaver(store.updater, store.retriever, store.reporter), properties,
            PassportDatabaseHelper(context), events, urls, BackendParser(null, null), unused(), unused(), unused())
        val request = AuthorizeByPasswordRequest(dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client)),
            AuthReporterImpl(AnalyticsTracker { _, _ -> }), AuthorizeByPasswordRequest.ResultTransformer(),
            AuthorizeByPasswordRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)))

        val result = hostLogin { wizard, passed ->
            val step = PasswordZentavioPresenter(ZentavioLoginHelper(chooser, properties, controller, request, unused()), events, chooser,
                unused(), unused(), unused(), properties, reporter, wizard.zentavioRouter, unused(), AuthRouter(wizard.commonViewModel),
                unused(), unused(), unused(), unused())
            val trackId = backend.newTrack()
            backend.track(trackId).login = "olga"
            launchAuthorizeByPassword(step, AuthTrack.Companion().create(passed, null).withLogin("olga").withTrackId(trackId).withPassword("secret"))
        }

        assertTrue(result.toString(), result is LoginResult.LoggedInResult)
        assertEquals(Uid.Factory.from(Environment.PRODUCTION, uid), Uid.Factory.from((result as LoginResult.LoggedInResult).uid))
    }

    @Test
    fun leavingTheNativeWizardComesBackToTheHostAsCancelled() {
        val result = hostLogin { wizard, _ -> wizard.onBackPressedDispatcher.onBackPressed() }

        assertSame(LoginResult.CancelledResult.INSTANCE, result)
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
