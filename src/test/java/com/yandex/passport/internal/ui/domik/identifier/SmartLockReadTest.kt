/*
 * Starts ZentavioActivity with a proxy global component on PassportDi. The component's identifier
 * view model runs the real login stack against an AccountBackend server, and its SmartLockDelegate
 * override answers with fixed credentials and records saves. Opening the identifier step fills the
 * login field from those credentials, and a click on next signs in with the saved password. The
 * test polls the main looper until the activity finishes, then checks the account in the result
 * intent and the single saved credential.
 */
package com.yandex.passport.internal.ui.domik.identifier

import android.app.Activity
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backendstub.AccountBackend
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
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.experiments.FrozenExperiments
import com.yandex.passport.internal.helper.ZentavioLoginHelper
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.social.SmartLock
import com.yandex.passport.internal.social.SmartLockDelegate
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.ZentavioActivity
import com.yandex.passport.internal.ui.domik.ZentavioDesign
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Locale

/** The identifier step reads the saved login from Smart Lock; next with it logs in with the saved password against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SmartLockReadTest {
    private val backend = AccountBackend()
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Answers every String-returning BaseUrlDispatcher method with the server's url and every
     * other method with null, so all address lookups reach the AccountBackend.
     */
    private val urls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseUrlDispatcher::class.java)) { _, method, _ ->
        if (method.returnType == String::class.java) url else null
    } as BaseUrlDispatcher
    private val app = object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    }
    /**
     * Supplies the updater, retriever and reporter for AccountsSaver, and through flags() the
     * value StartAuthorizationUseCase takes.
     */
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    private val client = OkHttpClient()
    /**
     * One query and one HTTP use case serve both the language request and the password request.
     */
    private val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client))
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val chooser = ClientChooser(client, urls, properties)
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val reporter = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
    /**
     * The UI language is fixed to English; this use case goes into both LoginController and
     * StartAuthorizationUseCase.
     */
    private val language = SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH }, SuggestedLanguageRequest(dispatchers,
        http, AuthReporterImpl(AnalyticsTracker { _, _ -> }), SuggestedLanguageRequest.RequestFactory(BaseUrlRequestFactory(urls), query)))
    private val controller = LoginController(chooser, AccountsSaver(store.updater, store.retriever, store.reporter), properties,
        PassportDatabaseHelper(context), events, urls, BackendParser(null, null), unused(), unused(), language)
    private val byPassword = AuthorizeByPasswordRequest(dispatchers, http, AuthReporterImpl(AnalyticsTracker { _, _ -> }),
        AuthorizeByPasswordRequest.ResultTransformer(), AuthorizeByPasswordRequest.RequestFactory(BaseUrlRequestFactory(urls), query))
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    /**
     * Filled by the delegate's saveCredentials; the test expects exactly one entry.
     */
    private val saved = mutableListOf<SmartLock.Credentials>()

    /** Smart Lock stand-in holding olga's login and password; it keeps what it is asked to save. */
    private val smartLock = object : SmartLockDelegate(events, context) {
        // Calls the listener before returning, so a fixed avatar uri, login and password arrive
        // synchronously inside requestCredentials.
        override fun requestCredentials(activity: FragmentActivity, listener: Listener) =
            listener.onSmartLockCredentialsRead(SmartLock.Credentials(Uri.parse("https://avatars/7"), "olga", "secret"))

        // Records the credentials and reports success at once.
        override fun saveCredentials(activity: FragmentActivity, listener: Listener, credentials: SmartLock.Credentials) {
            saved.add(credentials)
            listener.onSmartLockSaveResult(true)
        }
    }

    @After
    fun tearDown() {
        // Clearing the global component keeps this test's proxy off PassportDi for later tests;
        // the server is stopped afterwards.
        PassportDi.passportProcessGlobalComponent = null
        backend.stop()
    }

    /**
     * Built per component from the dependencies the activity passes in, so the router and the
     * AuthRouter share its commonViewModel; only the identifier view model gets working
     * collaborators.
     */
    private fun zentavio(dependencies: ZentavioDependencies): ZentavioComponent {
        val router = ZentavioRouter(context, dependencies.commonViewModel, unused<FlagRepository>(), dependencies.loginProperties, reporter,
            dependencies.accountsRetriever, events, unused())
        // The identifier view model gets the full password-login helper and
        // StartAuthorizationUseCase, both wired to this server.
        val identifier = IdentifierViewModel(ZentavioLoginHelper(chooser, properties, controller, byPassword, unused()), events, chooser,
            unused(), unused(), unused(), properties, reporter, router, unused(), AuthRouter(dependencies.commonViewModel), unused(), unused(),
            unused(), StartAuthorizationUseCase(controller, store.flags(), CommonErrors(), language, dispatchers))
        // Answers only these six names and returns null for anything else; every
        // newIdentifierViewModel call returns the same view model.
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

    @Test
    fun theSavedLoginFillsTheStepAndNextLogsInWithTheSavedPassword() {
        // The server account whose uid the result must carry.
        val uid = backend.addAccount("olga", "secret").uid
        // Must be set, and the latch counted down, before the activity is built, since this proxy
        // is the only route to zentavio() and to the overridden delegate.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            when (method.name) {
                "createZentavioComponent" -> zentavio(args[0] as ZentavioDependencies)
                "getStatefulReporter" -> reporter
                "getEventReporter" -> events
                "getSmartLockDelegate" -> smartLock
                else -> null
            }
        } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        val intent = ZentavioActivity.createIntent(context, loginProperties, FrozenExperiments(emptyMap(), false, false),
            AccountList(ArrayList<Any>()))
        // setup() takes the activity through create, start, postCreate, resume and visible, and
        // idle() then runs the main-looper tasks posted meanwhile.
        val activity = Robolectric.buildActivity(ZentavioActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val step = activity.supportFragmentManager.findFragmentByTag(IdentifierFragment.TAG) as IdentifierFragment

        // The login field shows the login the delegate returned, so the credentials were read
        // during startup.
        assertEquals("olga", step.ui.loginInput.text.toString())

        step.ui.nextButton.performClick()
        // Polls for up to 10 s, draining the main looper and sleeping 20 ms between rounds so
        // network replies arrive, until the activity starts finishing. A timeout is reported by
        // the assertTrue below.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // No password step on the way: the saved password logged in, and the wizard saved it back before ending.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The ZentavioResult stored under KEY_ZENTAVIO_RESULT carries the signed-in account, whose
        // uid must match the server account's.
        val account = shadowOf(activity).resultIntent.extras!!.getParcelable<ZentavioResult>(ZentavioResult.KEY_ZENTAVIO_RESULT)!!.masterAccount
        assertEquals(uid, account.uid.value)
        // single() throws unless exactly one credential was saved, so a second save or none fails
        // the test.
        assertEquals("secret", saved.single().password)
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
