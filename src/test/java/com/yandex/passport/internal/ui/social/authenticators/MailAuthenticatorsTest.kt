/*
 * Drives mail sign-in end to end against an AccountBackend that each test instance starts on
 * construction. A real LoginController reaches that backend through one base URL, and an
 * AccountsSaver writes into an AccountsSaverTest store, so every test can look its account up by
 * uid. The native path feeds a token to NativeMailOauthAuthenticator as an activity result and
 * polls its LiveData. The browser and GIMAP paths replace PassportDi's global component with a
 * reflective proxy, release its latch, attach a SocialFragment to a host activity and answer the
 * activity the fragment starts. Work finishes on background threads and the main looper, so
 * waitFor drains the looper until a condition holds.
 */
package com.yandex.passport.internal.ui.social.authenticators

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backendstub.AccountBackend
import com.yandex.passport.api.LoginProviderType
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.SocialAuthReporter
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.browser.BrowserUtils
import com.yandex.passport.internal.ui.social.SocialFragment
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.analytics.AnalyticsEvent
import android.net.Uri
import org.robolectric.Robolectric
import java.lang.reflect.Proxy
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.MegaUserInfoFeature
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.storage.datastore.TestDataStores
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.SaveAccountUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * Mail login against the stand-in backend. Through the mail provider's own app: the OAuth token
 * that the app hands back is exchanged for the mailbox's account, which is stored on the device; a
 * token the backend never issued is an error. In the browser, for a provider that needs it: the
 * social broker's task id on the return signs the mailbox in.
 */
@RunWith(RobolectricTestRunner::class)
class MailAuthenticatorsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend, started
     * here and stopped in tearDown; its URL feeds every endpoint below.
     */
    private val backend = AccountBackend()
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    private val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
    /**
     * Every URL kind resolves to the one backend URL, so backend, social, frontend and web
     * requests alike land on the same server.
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
     * Credentials are given only for PRODUCTION, matching the primary environment that
     * loginProperties filters on.
     */
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    /**
     * The saver writes through the store's updater, which is why store.retriever can later find
     * the accounts that the login flows saved.
     */
    private val saver = AccountsSaver(store.updater, store.retriever, store.reporter)
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val database = PassportDatabaseHelper(context)
    /**
     * A working LoginController built from the real password, account-fetch and suggested-language
     * use cases, each sending its requests through http and urls; the native mail authenticator is
     * given this controller.
     */
    private val controller = LoginController(
        ClientChooser(OkHttpClient(), urls, properties), saver, properties, database, events, urls, BackendParser(null, null),
        AuthorizeByPasswordUseCase(dispatchers, SaveAccountUseCase(dispatchers, saver, database, events),
            AuthorizeByPasswordRequest(dispatchers, http, reporter, AuthorizeByPasswordRequest.ResultTransformer(),
                AuthorizeByPasswordRequest.RequestFactory(BaseUrlRequestFactory(urls), query)), properties),
        FetchMasterAccountUseCase(dispatchers, GetMegaUserInfoUseCase(dispatchers, GetUserInfoRequest(dispatchers, http, reporter,
            GetUserInfoRequest.ResponseTransformer(TimeUtils()), GetUserInfoRequest.ResultTransformer(), TestDataStores.tombstones(),
            GetUserInfoRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
            events, MegaUserInfoFeature(store.flags()), database, UiLanguageProvider { Locale.ENGLISH }, store.updater),
        SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH }, SuggestedLanguageRequest(dispatchers, http, reporter,
            SuggestedLanguageRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
    )
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    private val mailApp = Intent("com.example.mail.OAUTH")

    @After
    fun tearDown() {
        backend.stop()
        // The browser and GIMAP tests install a proxy as the process-wide component; nulling it
        // keeps one test's graph out of the next.
        PassportDi.passportProcessGlobalComponent = null
    }

    /**
     * Builds a fresh native mail authenticator for each test over mailApp and a mail configuration
     * made for the mailbox, using the controller above.
     */
    private fun authenticator() = NativeMailOauthAuthenticator(mailApp, loginProperties,
        SocialConfiguration.SocialConfigurationFactory.createMailRu("ivan@mail.ru"), controller,
        SocialAuthReporter(AnalyticsTracker { _, _ -> }), null, false)

    /**
     * Polls the condition every 20 ms for up to 10 s, idling the main looper each round so that
     * results posted there by background work get delivered. On timeout it just returns, and the
     * assertion after it fails instead. If the condition turns true after 3 rounds, the wait lasts
     * about 60 ms.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun mailAppsTokenSignsTheMailboxIn() {
        val authenticator = authenticator()
        // Before any result arrives, the dialog event already holds an intent factory, and the
        // intent it builds equals mailApp.
        assertEquals(mailApp, authenticator.showDialogEvent.value!!.createIntent(context))

        // The backend issued this token for the mailbox, so the authenticator's exchange is
        // expected to succeed; the application id travels along with it.
        authenticator.onActivityResult(102, Activity.RESULT_OK, Intent()
            .putExtra("social-token", backend.issueMailToken("ivan@mail.ru")).putExtra("application-id", "mailru-o2-mail"))
        waitFor { authenticator.masterAccountLiveData.value != null }

        val account = authenticator.masterAccountLiveData.value!!
        assertNotNull(store.retriever.retrieve().getAccountByUid(Uid.Factory.from(account.uid.value)))
        // The returned master token must be one the backend knows as belonging to the same uid,
        // which shows that it came from the backend.
        assertEquals(account.uid.value, backend.masterTokenOwner(account.masterToken.value))
    }

    @Test
    fun tokenTheBackendNeverIssuedIsAnError() {
        val authenticator = authenticator()

        // There is no token the backend issued and no application id, so the exchange is expected
        // to end in an error event.
        authenticator.onActivityResult(102, Activity.RESULT_OK, Intent().putExtra("social-token", "forged"))
        waitFor { authenticator.authErrorEvent.value != null }

        assertNotNull(authenticator.authErrorEvent.value)
        assertNull(authenticator.masterAccountLiveData.value)
    }

    @Test
    fun browserMailLoginSignsTheMailboxIn() {
        // The graph gives the browser path the same controller, plus a client chooser over the
        // backend URLs.
        val chooser = ClientChooser(OkHttpClient(), urls, properties)
        val graph = mapOf("getLoginController" to controller, "getClientChooser" to chooser,
            "getSocialReporter" to SocialAuthReporter(AnalyticsTracker { _, _ -> }))
        // The proxy answers any component method by looking its name up in the graph and ignores
        // the arguments; a name not in the map yields null.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ -> graph[method.name] } as PassportProcessGlobalComponent
        // The latch is released only after the component is set, so code waiting on it sees this
        // proxy.
        PassportDi.latch.countDown()
        val host = Robolectric.buildActivity(BrowserSocialAuthenticatorTest.HostActivity::class.java).setup().get()
        // A MAILISH_GOOGLE configuration makes the fragment sign in through the browser, which it
        // opens as soon as it is attached.
        val fragment = SocialFragment.newInstance(loginProperties,
            SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.MAILISH_GOOGLE, null), false, null)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val started = shadowOf(host).nextStartedActivityForResult
        val page = started.intent.getParcelableExtra<Uri>(BrowserUtils.KEY_URL)!!
        assertEquals("/broker/mail/start", page.path)
        // The backend completes the mail task for the mailbox and returns its id. The return URI
        // carries that id in the task_id query parameter, which the fragment must turn into an
        // account.
        val taskId = backend.finishMailTask("ivan@gmail.com")
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("com.yango.eats://passport.browser?task_id=$taskId")))
        waitFor { host.account != null }

        assertEquals(host.account!!.uid.value, backend.masterTokenOwner(host.account!!.masterToken.value))
        assertNotNull(store.retriever.retrieve().getAccountByUid(Uid.Factory.from(host.account!!.uid.value)))
    }

    @Test
    fun mailboxLoggedInByPasswordOpensTheMailLoginScreenAndTakesItsAccount() {
        // This graph has no login controller or client chooser, only the accounts retriever and
        // the reporter, so here the account is expected to come from the store.
        val graph = mapOf("getAccountsRetriever" to store.retriever, "getSocialReporter" to SocialAuthReporter(AnalyticsTracker { _, _ -> }))
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ -> graph[method.name] } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        val host = Robolectric.buildActivity(BrowserSocialAuthenticatorTest.HostActivity::class.java).setup().get()
        // MAILISH_OTHER makes the fragment open MailGIMAPActivity instead of the browser.
        val fragment = SocialFragment.newInstance(loginProperties,
            SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.MAILISH_OTHER, null), false, null)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(MailGIMAPActivity::class.java.name, started.intent.component!!.className)
        // User info for uid 7. The account is saved straight into the store, bypassing the
        // backend, and only its uid goes back in the result.
        val body = """{"uid":7,"display_name":"ivan","primary_alias_type":12,"avatar_url":"","machine_readable_login":"ivan@example.com"}"""
        val account = saver.save(MasterAccount.create(Environment.PRODUCTION, MasterToken("token-7"),
            UserInfo.UserInfoFactory.create(body, null, 0L), Stash(emptyMap()), null), AnalyticsEvent.Event("test"), false)
        // The result holds nothing but the uid bundle, so the account the host ends with has to be
        // looked up by that uid.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtras(account.uid.toBundle()))
        waitFor { host.account != null }

        assertEquals(account.uid, host.account!!.uid)
    }
}
