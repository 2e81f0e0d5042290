package com.yandex.passport.internal.ui.bind_phone.phone_number

import android.app.Activity
import android.os.Looper
import backendstub.AccountBackend
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.experiments.FrozenExperiments
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.requester.Requester
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack
import com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsFragment
import com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsViewModel
import com.yandex.passport.internal.ui.domik.ZentavioActivity
import com.yandex.passport.internal.ui.domik.ZentavioDesign
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.usecase.GetCountrySuggestionUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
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

/** Phone binding in the wizard: the number step sends a code through the stand-in backend, the SMS step's code binds the number. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneNumberStepTest {
    private val backend = AccountBackend()
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val client = OkHttpClient()
    private val store = AccountsSaverTest()
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val reporter = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
    private val properties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    private lateinit var router: ZentavioRouter

    @After
    fun tearDown() {
        PassportDi.passportProcessGlobalComponent = null
        backend.stop()
    }

    private fun zentavio(dependencies: ZentavioDependencies): ZentavioComponent {
        router = ZentavioRouter(context, dependencies.commonViewModel, unused<FlagRepository>(), dependencies.loginProperties, reporter,
            dependencies.accountsRetriever, events, unused())
        val helper = helper()
        val identifier = IdentifierViewModel(unused(), events, unused(), unused(), unused(), unused(), unused(), reporter, router,
            unused(), unused(), unused(), unused(), unused(), unused())
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZentavioComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getZentavioRouter" -> router
                "getFrozenExperiments" -> dependencies.frozenExperiments
                "getZentavioDesignProvider" -> ZentavioDesign(dependencies.frozenExperiments)
                "newIdentifierViewModel" -> identifier
                "newBindPhoneNumberViewModel" -> BindPhoneNumberViewModel(helper, router, reporter)
                "newBindPhoneSmsViewModel" -> BindPhoneSmsViewModel(helper, router, reporter)
                else -> null
            }
        } as ZentavioComponent
    }

    private fun start(): ZentavioActivity {
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            when (method.name) {
                "createZentavioComponent" -> zentavio(args[0] as ZentavioDependencies)
                "getStatefulReporter" -> reporter
                "getEventReporter" -> events
                else -> null
            }
        } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        val intent = ZentavioActivity.createIntent(context, properties, FrozenExperiments(emptyMap(), false, false),
            AccountList(ArrayList<Any>()))
        val activity = Robolectric.buildActivity(ZentavioActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theNumberStepSendsACodeAndTheSentCodeBindsTheNumber() {
        backend.locateClientIn("ru")
        backend.addAccount("ivan", "secret")
        val login = post("$url/1/bundle/mobile/auth/password/", FormBody.Builder().add("login", "ivan").add("password", "secret").build())
        val account = storedAccount(login, JSONObject(login).getString("x_token"))
        val activity = start()
        val bindProperties = LoginProperties.Builder()
            .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
        bindProperties.passportProperties = PassportProperties(null, true)

        router.showBindPhoneNumber(BindPhoneTrack(bindProperties, null, null, ZentavioResultImpl(account, null, 0, null, null, null), false))
        shadowOf(Looper.getMainLooper()).idle()
        val numberStep = activity.supportFragmentManager.findFragmentByTag("BindPhoneNumberFragment") as BindPhoneNumberFragment
        numberStep.phoneInput.setText("+7 900 123-45-67")
        numberStep.buttonNext.performClick()
        until { activity.supportFragmentManager.findFragmentByTag("BindPhoneSmsFragment") != null }

        val smsStep = activity.supportFragmentManager.findFragmentByTag("BindPhoneSmsFragment") as BindPhoneSmsFragment
        val code = backend.lastCodeSentTo("+79001234567")
        assertEquals(code.length, smsStep.codeInput.codeLength)
        smsStep.codeInput.setText(code)
        smsStep.buttonNext.performClick()
        until { activity.isFinishing }

        assertEquals("+79001234567", backend.phoneOf(account.uid.value))
        assertTrue(activity.isFinishing)
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(account.uid, shadow.resultIntent.extras!!.getParcelable<ZentavioResult>(ZentavioResult.KEY_ZENTAVIO_RESULT)!!.masterAccount.uid)
    }

    private fun storedAccount(body: String, masterToken: String): MasterAccount {
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken(masterToken), UserInfo.create(body, null, 0), Stash(emptyMap()), null)
        store.helper.save(account.getSettings())
        return store.retriever.getAccountsRetriever().getAccount(account.uid)!!
    }

    private fun helper(): BindPhoneHelper {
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
        val analytics = AnalyticsHelper(context, { AnalyticalIdentifiers("device", "uuid") }, null, null)
        val backendClient = BackendClient(client, Requester(Environment.PRODUCTION, urls), null, BackendParser(null, null), null, analytics, null, app)
        return BindPhoneHelper(
            ClientChooser(mapOf(Environment.PRODUCTION.id to backendClient), emptyMap()), store.retriever, store.updater,
            SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH },
                SuggestedLanguageRequest(dispatchers, okHttp, authReporter, SuggestedLanguageRequest.RequestFactory(requests, query))),
            GetCountrySuggestionUseCase(dispatchers, CountrySuggestionRequest(dispatchers, okHttp, authReporter, CountrySuggestionRequest.RequestFactory(requests, query))),
            dispatchers,
        )
    }

    private fun post(url: String, form: FormBody): String =
        client.newCall(Request.Builder().url(url).post(form).build()).execute().use { it.body!!.string() }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
