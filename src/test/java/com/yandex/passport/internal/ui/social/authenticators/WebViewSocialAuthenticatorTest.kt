/*
 * Runs social login over real HTTP against the AccountBackend started when the test is
 * constructed; every URL the dispatcher returns points at it. The fields wire the cookie sign-in
 * chain by hand: a master-token-by-cookie request, a user-info fetch and an AccountsSaver, joined
 * in AuthByCookieUseCase. socialScreen exposes three objects by method name through a proxy
 * component and adds a SocialFragment that has no account. The success test walks WebViewActivity
 * to its return URL with a session cookie set, then passes the result to the host and polls until
 * the host has an account.
 */
package com.yandex.passport.internal.ui.social.authenticators

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import backendstub.AccountBackend
import com.yandex.passport.api.LoginProviderType
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.SocialAuthReporter
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.features.MegaUserInfoFeature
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
import com.yandex.passport.internal.ui.social.SocialFragment
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.passport.internal.ui.webview.webcases.SocialWebCase
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory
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
 * Social login in the web view against the stand-in backend, through the social screen, for a
 * provider that needs no browser: the provider's page opens in the web view, and the session
 * cookie it ends with signs the account in.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewSocialAuthenticatorTest {
    /**
     * Starts a backend when each test instance is constructed; tearDown stops it.
     */
    private val backend = AccountBackend()
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    private val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
    /**
     * Every kind of URL resolves to the one backend address, so social, frontend and backend
     * requests all reach it; prepare does nothing.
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
     * These production credentials reach both the cookie request, through Credentials, and
     * ClientChooser.
     */
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    /**
     * Saves through store.updater and store.retriever, the same updater that fetchMasterAccount
     * also receives.
     */
    private val saver = AccountsSaver(store.updater, store.retriever, store.reporter)
    /**
     * Chains GetUserInfoRequest into GetMegaUserInfoUseCase into FetchMasterAccountUseCase, with
     * the UI language fixed to English.
     */
    private val fetchMasterAccount = FetchMasterAccountUseCase(dispatchers, GetMegaUserInfoUseCase(dispatchers, GetUserInfoRequest(dispatchers, http,
        reporter, GetUserInfoRequest.ResponseTransformer(TimeUtils()), GetUserInfoRequest.ResultTransformer(), TestDataStores.tombstones(),
        GetUserInfoRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
        EventReporter2(AnalyticsTracker { _, _ -> }), MegaUserInfoFeature(store.flags()), PassportDatabaseHelper(context),
        UiLanguageProvider { Locale.ENGLISH }, store.updater)
    /**
     * Built from two parts: the use case that fetches and saves the master account, and the
     * request that asks the backend for a master token by cookie.
     */
    private val byCookie = AuthByCookieUseCase(dispatchers, FetchAndSaveMasterAccountUseCase(dispatchers, fetchMasterAccount, saver),
        GetMasterTokenByCookieRequest(dispatchers, http, reporter, GetMasterTokenByCookieRequest.ResponseTransformer(),
            GetMasterTokenByCookieRequest.ResultTransformer(AnalyticsTracker { _, _ -> }),
            GetMasterTokenByCookieRequest.RequestFactory(BaseUrlRequestFactory(urls), query, Credentials(properties))))
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    /** A provider whose login needs no browser. */
    private val configuration = SocialConfiguration(LoginProviderType.SOCIAL_VKONTAKTE,
        SocialConfiguration.SocialConfigurationType.SOCIAL, null, false, emptyMap())

    @After
    fun tearDown() {
        backend.stop()
        // Removes all cookies so a Session_id set in one test cannot affect the next.
        CookieManager.getInstance().removeAllCookies(null)
        PassportDi.passportProcessGlobalComponent = null
    }

    /**
     * Each call installs a new proxy component and builds a new host, so the tests share nothing
     * but the fields.
     */
    private fun socialScreen(): Pair<BrowserSocialAuthenticatorTest.HostActivity, SocialFragment> {
        val chooser = ClientChooser(OkHttpClient(), urls, properties, ContextUtils(context, LocaleHelper(properties)), null)
        // Keys must match the component's method names exactly; any other method, or a misspelt
        // key, makes the proxy return null.
        val graph = mapOf("getAuthByCookieUseCase" to byCookie, "getWebCaseFactory" to WebCaseFactory(chooser),
            "getSocialReporter" to SocialAuthReporter(AnalyticsTracker { _, _ -> }))
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ -> graph[method.name] } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        val host = Robolectric.buildActivity(BrowserSocialAuthenticatorTest.HostActivity::class.java).setup().get()
        // Passing no account makes the fragment start the login case, WebCaseFactory.SOCIAL, which
        // the success test checks.
        val fragment = SocialFragment.newInstance(loginProperties, configuration, false, null)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun webViewSessionSignsTheAccountIn() {
        val uid = backend.addAccount("ivan", "secret").uid
        val (host, fragment) = socialScreen()
        assertTrue(fragment.authenticator is WebViewSocialAuthenticator)

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(WebCaseFactory.SOCIAL, started.intent.getIntExtra(WebViewActivity.KEY_WEB_CASE, 0))
        // Building WebViewActivity from the captured intent lets the web case load its first page
        // into the shadowed web view.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started.intent).setup().get()
        val page = Uri.parse(shadowOf(web.webView).lastLoadedUrl)
        assertEquals("/auth/social/start", page.path)
        assertEquals("vk", page.getQueryParameter("provider"))

        val returnUrl = (web.webCase as SocialWebCase).returnUrl.toString()
        // Sets the session cookie for the return URL before the redirect, so the web case can read
        // a session issued by the backend for "ivan".
        CookieManager.getInstance().setCookie(returnUrl, "Session_id=${backend.newSession("ivan")}")
        // True means the client handled the return URL itself instead of loading it, and the
        // activity has already set RESULT_OK by then.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web.webView, returnUrl))
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        // Forwards the web activity's own result intent, so the host gets exactly what the web
        // case produced.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(web).resultIntent)
        // Polls for up to 10 s, sleeping 20 ms per pass, because the cookie exchange makes network
        // calls whose results are posted back to the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (host.account == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The uid the backend assigned to "ivan" must match the account the host received.
        assertEquals(uid, host.account!!.uid.value)
    }

    @Test
    fun closedWebViewEndsWithoutAnAccount() {
        val (host, fragment) = socialScreen()
        val started = shadowOf(host).nextStartedActivityForResult

        shadowOf(host).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        // Requires the progress value to be non-null and still true after the cancel, alongside no
        // account and a finished host.
        assertTrue(fragment.authenticator.progressLiveData.value!!)
        assertNull(host.account)
        assertEquals(true, host.finished)
    }
}
