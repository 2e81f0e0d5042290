/*
 * Exercises the wizard's browser (SAML SSO) login with a local HTTP server and hand-made DI graphs
 * built from java.lang.reflect.Proxy. wizard() installs a process-global component whose methods
 * are answered by name, opens ZentavioActivity with the SAML page extra and checks that it starts
 * the browser. The tests then feed a browser result back and wait for the activity to finish. A
 * track id in the return URL makes the SAML step load the passport session page, and a Session_id
 * cookie lets the cookie authorization fetch and save the account. A third test checks that the
 * bouncer forwards the SAML page into the wizard intent.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import backendstub.AccountBackend
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.AccountList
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
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.storage.datastore.TestDataStores
import com.yandex.passport.internal.ui.browser.BrowserUtils
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent
import com.yandex.passport.internal.ui.domik.ZentavioActivity
import com.yandex.passport.internal.ui.domik.ZentavioDesign
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * The wizard's login in a browser (SAML SSO) against the stand-in backend: the wizard opened with the web flow's SAML
 * page sends it to the browser, the track the browser comes back with is signed in on the passport page in the step's
 * web view, and that page's session logs the account in.
 */
@RunWith(RobolectricTestRunner::class)
class SamlSsoStepTest {
    private val backend = AccountBackend()
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    /**
     * One OkHttp-backed request use case, shared by the user-info request and the token-by-cookie
     * request.
     */
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    private val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val stateful = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
    /**
     * Every BaseUrlDispatcher method that returns String answers the server address; others, such
     * as prepare, get null.
     */
    private val urls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseUrlDispatcher::class.java)) { _, method, _ ->
        if (method.returnType == String::class.java) url else null
    } as BaseUrlDispatcher
    private val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    })
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val contextUtils = ContextUtils(context, LocaleHelper(properties))
    private val chooser = ClientChooser(OkHttpClient(), urls, properties, contextUtils, null)
    /**
     * Account fetch: the user-info request goes to the server with the shared query and URL set,
     * GetMegaUserInfoUseCase wraps it, and the store's flags and updater are passed in.
     */
    private val fetchMasterAccount = FetchMasterAccountUseCase(dispatchers, GetMegaUserInfoUseCase(dispatchers, GetUserInfoRequest(dispatchers, http,
        reporter, GetUserInfoRequest.ResponseTransformer(TimeUtils()), GetUserInfoRequest.ResultTransformer(), TestDataStores.tombstones(),
        GetUserInfoRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
        events, MegaUserInfoFeature(store.flags()), PassportDatabaseHelper(context), UiLanguageProvider { Locale.ENGLISH }, store.updater)
    /**
     * Cookie authorization: GetMasterTokenByCookieRequest asks the server for a master token using
     * the client credentials from properties, then FetchAndSaveMasterAccountUseCase fetches the
     * account and saves it through AccountsSaver.
     */
    private val byCookie = AuthByCookieUseCase(dispatchers,
        FetchAndSaveMasterAccountUseCase(dispatchers, fetchMasterAccount, AccountsSaver(store.updater, store.retriever, store.reporter)),
        GetMasterTokenByCookieRequest(dispatchers, http, reporter, GetMasterTokenByCookieRequest.ResponseTransformer(),
            GetMasterTokenByCookieRequest.ResultTransformer(AnalyticsTracker { _, _ -> }),
            GetMasterTokenByCookieRequest.RequestFactory(BaseUrlRequestFactory(urls), query, Credentials(properties))))
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    /**
     * Never loaded; it only has to travel unchanged from the intent or the bouncer event to the
     * browser intent.
     */
    private val samlPage = "https://sso.example.org/saml/login"

    @After
    fun tearDown() {
        backend.stop()
        CookieManager.getInstance().removeAllCookies(null)
        PassportDi.passportProcessGlobalComponent = null
    }

    /**
     * Builds the wizard's component from the dependencies the activity passes in: the router uses
     * the activity's CommonViewModel and account retriever, and any method other than the three
     * named returns null.
     */
    private fun zentavio(dependencies: ZentavioDependencies): ZentavioComponent {
        val router = ZentavioRouter(context, dependencies.commonViewModel, null, dependencies.loginProperties, stateful,
            dependencies.accountsRetriever, events, contextUtils)
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZentavioComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getZentavioRouter" -> router
                "getFrozenExperiments" -> dependencies.frozenExperiments
                "getZentavioDesignProvider" -> ZentavioDesign(dependencies.frozenExperiments)
                else -> null
            }
        } as ZentavioComponent
    }

    /** The wizard as the bouncer's fallback opens it for the web flow's SAML request; gives it and the browser it starts. */
    private fun wizard(): Pair<ZentavioActivity, Intent> {
        // Maps method names of PassportProcessGlobalComponent to answers; createZentavioComponent
        // receives the dependencies as its first argument. Names not listed here return null from
        // the proxy below.
        val graph = mapOf<String, (Array<Any?>?) -> Any?>(
            "createZentavioComponent" to { args -> zentavio(args!![0] as ZentavioDependencies) },
            "getStatefulReporter" to { _ -> stateful },
            "getEventReporter" to { _ -> events },
            "getContextUtils" to { _ -> contextUtils },
            "getClientChooser" to { _ -> chooser },
            "getAuthByCookieUseCase" to { _ -> byCookie },
        )
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args -> graph[method.name]?.invoke(args) } as PassportProcessGlobalComponent
        // Counted down after the component is set, so code that awaits the latch before reading
        // the global component goes on with this proxy.
        PassportDi.latch.countDown()
        // An empty account list and no experiments; the SAML extra is what sends the wizard
        // straight to the browser.
        val intent = ZentavioActivity.createIntent(context, loginProperties, FrozenExperiments(emptyMap(), false, false), AccountList(ArrayList<com.yandex.passport.internal.account.PassportAccount>()))
            .putExtra(ZentavioActivity.KEY_SAML_SSO_URL, samlPage)
        // setup() takes the activity through create, start and resume, and the looper drain lets
        // it start the browser.
        val wizard = Robolectric.buildActivity(ZentavioActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The first activity started for a result must be the browser, given the SAML page as its
        // URL.
        val browser = shadowOf(wizard).nextStartedActivityForResult.intent
        assertEquals(SocialBrowserActivity::class.java.name, browser.component!!.className)
        assertEquals(Uri.parse(samlPage), browser.getParcelableExtra<Uri>(BrowserUtils.KEY_URL))
        return wizard to browser
    }

    /**
     * Polls up to 10 seconds, draining the main looper and sleeping so background work can post
     * back; if the activity never finishes, the assertion message names it.
     */
    private fun waitFinishing(activity: Activity) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("${activity.javaClass.simpleName} still open", activity.isFinishing)
    }

    @Test
    fun theTrackFromTheBrowserSignsTheAccountInThroughThePassportPage() {
        val uid = backend.addAccount("anna", "secret").uid
        val (wizard, browser) = wizard()
        // A track created on the server; its id is what the browser's return URL carries.
        val trackId = backend.newTrack()

        // Simulates the browser returning OK with the app's return URL carrying track_id.
        shadowOf(wizard).receiveResult(browser, Activity.RESULT_OK,
            Intent().setData(BrowserUtils.getReturnUrl(context).buildUpon().appendQueryParameter("track_id", trackId).build()))
        shadowOf(Looper.getMainLooper()).idle()
        val step = wizard.supportFragmentManager.findFragmentByTag(SamlSsoFragment.TAG) as SamlSsoFragment
        // Robolectric records the last URL the web view loaded; no page is actually rendered.
        val page = Uri.parse(shadowOf(step.webview).lastLoadedUrl)
        assertEquals("/auth/session/", page.path)
        assertEquals(trackId, page.getQueryParameter("track_id"))

        // The passport page signs the track in on the web and goes on to the passport's return url.
        CookieManager.getInstance().setCookie(url, "Session_id=${backend.newSession("anna")}")
        // Since every URL resolves to the server, the server address is also the return URL. The
        // client must intercept it and return true instead of loading it, which starts the cookie
        // authorization.
        assertTrue(step.webview.webViewClient.shouldOverrideUrlLoading(step.webview, url))
        waitFinishing(wizard)

        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
        // The result extras parse back into the signed-in account, whose uid must match the one
        // the server created.
        val result = ZentavioResult.Companion().fromBundle(shadowOf(wizard).resultIntent.extras!!)
        assertEquals(uid, result.masterAccount.uid.value)
    }

    @Test
    fun aBrowserThatComesBackWithoutTheLoginClosesTheStep() {
        val (wizard, browser) = wizard()

        // A cancelled result with no data: the wizard gets no track and finishes cancelled.
        shadowOf(wizard).receiveResult(browser, Activity.RESULT_CANCELED, null)
        waitFinishing(wizard)

        assertEquals(Activity.RESULT_CANCELED, shadowOf(wizard).resultCode)
    }

    @Test
    fun theWebFlowsSamlRequestOpensTheWizardOnTheBrowserLogin() {
        // The web flow off: the bouncer without accounts falls back to the wizard at once.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("feature_sloth", "0").commit()
        val bouncer = BouncerActivityTest.open(AccountsSaverTest(), BouncerActivityTest.request())
        // The fallback wizard intent must lack the SAML extra, so the extra checked below can come
        // only from the event.
        val plain = shadowOf(bouncer).nextStartedActivityForResult.intent
        assertNull(plain.getStringExtra(ZentavioActivity.KEY_SAML_SSO_URL))

        // What the web flow's samlSsoAuth command sends to the bouncer.
        assertTrue(bouncer.viewModel.loginModelComponent.model.events.events.tryEmit(BouncerEvent.SocialAuth(samlPage)))
        var wizard: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Polls up to 10 seconds for the next activity started for a result, which should be the
        // wizard the event starts.
        while (wizard == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            wizard = shadowOf(bouncer).nextStartedActivityForResult?.intent
            if (wizard == null) Thread.sleep(20)
        }

        assertEquals(ZentavioActivity::class.java.name, wizard!!.component!!.className)
        assertEquals(samlPage, wizard.getStringExtra(ZentavioActivity.KEY_SAML_SSO_URL))
    }
}
