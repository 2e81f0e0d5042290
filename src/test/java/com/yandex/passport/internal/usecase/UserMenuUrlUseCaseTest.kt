/*
 * Checks UserMenuUrlUseCase against a local AccountBackend. With no current account it returns a
 * failed Result holding MissingMasterTokenException. Once an account with a real master token is
 * saved and made current, it returns a signed-in URL. The master token comes from a password login
 * posted straight to the backend, so it is a token the backend will accept. The use case finds the
 * current account through CurrentAccountProvider, which uses the uid in PreferenceStorage and the
 * accounts in AndroidAccountManagerHelper, so both must be written before the second execute.
 */
package com.yandex.passport.internal.usecase

import android.net.Uri
import backendstub.AccountBackend
import com.yandex.passport.api.exception.MissingMasterTokenException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.storage.PreferenceStorage
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Locale

/** The user menu opens signed in: the current account's master token buys a web track from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserMenuUrlUseCaseTest {
    /**
     * The backend is stopped in tearDown after each test.
     */
    private val backend = AccountBackend()
    private val client = OkHttpClient()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun currentAccountGetsASignedInUrlAndNoAccountGetsAFailure() = runBlocking {
        val baseUrl = backend.start()
        val ivan = backend.addAccount("ivan", "secret")
        // This logs ivan in through the password form endpoint. The JSON reply carries the x_token
        // used as the master token below.
        val login = Request.Builder().url("$baseUrl/1/bundle/mobile/auth/password/")
            .post(FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()
        // use closes the response after reading. body!! throws if the reply has no body.
        val masterToken = client.newCall(login).execute().use { JSONObject(it.body!!.string()).getString("x_token") }

        val context = RuntimeEnvironment.getApplication()
        val helper = AndroidAccountManagerHelper(context)
        val preferences = PreferenceStorage(context)
        val currentAccount = CurrentAccountProvider(preferences, AccountsRetriever(helper))
        // The dynamic proxy answers every String-returning method with the base URL and every
        // other method with null, so methods without a result do nothing.
        val urls = Proxy.newProxyInstance(BaseUrlDispatcher::class.java.classLoader, arrayOf(BaseUrlDispatcher::class.java)) { _, method, _ ->
            if (method.returnType == String::class.java) baseUrl else null
        } as BaseUrlDispatcher
        val app = object : ClientCredentials {
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        }
        val dispatchers = CoroutineDispatchers()
        val request = AuthXTokenRequest(dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client)),
            AuthReporterImpl(AnalyticsTracker(null)),
            AuthXTokenRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)))
        // The use case and GetAuthorizationUrlUseCase read accounts through the same helper, so
        // the account saved below is visible to both.
        val useCase = UserMenuUrlUseCase(dispatchers, currentAccount,
            GetAuthorizationUrlUseCase(dispatchers, AccountsRetriever(helper), urls, request),
            object : UiLanguageProvider { override fun getUiLanguage(): Locale = Locale.ENGLISH })
        val params = UserMenuUrlUseCase.Params(Environment.PRODUCTION, "https://localhost/profile")

        // No account is saved or current yet, so execute returns a failure instead of throwing.
        assertTrue(useCase.execute(params).exceptionOrNull() is MissingMasterTokenException)

        // The user info carries the backend's uid for ivan, so the account matches the owner of
        // the token.
        val body = "{\"uid\":${ivan.uid},\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"https://avatars.test/1\"}"
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken(masterToken),
            UserInfo.UserInfoFactory.create(body, "etag", 1L), Stash(emptyMap()), null)
        // This writes the account into the system account store that AccountsRetriever reads.
        helper.save(account.getSettings())
        // This marks the account as current by setting the current-uid delegate in
        // PreferenceStorage, which CurrentAccountProvider reads.
        preferences.currentAccountUidDelegate.setValue(preferences, PreferenceStorage.delegatedProperties[2], account.uid)

        // getOrThrow rethrows any failure. The Url's value is parsed so its query parameters can
        // be read.
        val url = Uri.parse((useCase.execute(params).getOrThrow() as Url).value)
        assertTrue(url.toString().contains("/auth/session/?"))
        // The backend creates the track for the owner of the master token, so looking up track_id
        // must give ivan.
        assertEquals("ivan", backend.track(url.getQueryParameter("track_id")).login)
    }
}
