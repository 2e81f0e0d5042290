/*
 * Signs in through SocialViewModel and LoginController with a token issued for a social profile.
 * The login runs against a local AccountBackend over real OkHttp requests. Every BaseUrlDispatcher
 * method returns the backend's URL, so each request reaches that server whatever its environment.
 * The controller is assembled by hand from the request classes and use cases it takes, and
 * accounts are saved into the AccountsSaverTest store, which the test reads afterwards. Tokens
 * come from backend.social, which issues them for a provider code, an application id and a social
 * user id. DispatchCallable runs the login and returns its result from call().
 */
package com.yandex.passport.internal.ui.social

import backendstub.AccountBackend
import backendstub.SocialTokenBackend
import com.yandex.passport.api.LoginProviderType
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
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
import com.yandex.passport.internal.network.exception.ApiRequestException
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.storage.datastore.TestDataStores
import com.yandex.passport.internal.ui.authsdk.DispatchCallable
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
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/**
 * The login with a token from a social provider's own app (authsdk/DispatchCallable's social kind)
 * against the stand-in backend: the token signs in the account of the social profile, which is
 * stored; a token given out by another provider is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SocialTokenLoginTest {
    /**
     * A server per test instance, stopped in tearDown.
     */
    private val backend = AccountBackend()
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Supplies the updater, retriever, reporter and flags shared by the saver and the use cases.
     * It is also where the saved account is looked up.
     */
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    /**
     * One OkHttp-backed request use case serves every backend request below.
     */
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    private val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
    /**
     * Every URL kind maps to the same local server.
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
     * Fixed device, uuid and client key/secret values sent with each backend request.
     */
    private val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    })
    /**
     * Production credentials, matching the PRODUCTION environment the view model is given.
     */
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    /**
     * Writes through the test store, so a successful login leaves the account there.
     */
    private val saver = AccountsSaver(store.updater, store.retriever, store.reporter)
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val database = PassportDatabaseHelper(context)
    /**
     * Built from its full constructor, so any change to LoginController's parameters has to be
     * mirrored here.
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
    private val viewModel = SocialViewModel(controller, Environment.PRODUCTION)
    /**
     * The VKontakte configuration; the token below is issued for its providerCode.
     */
    private val vk = SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.SOCIAL_VKONTAKTE, null)

    @After
    fun tearDown() {
        // Stopping the server releases its port after each test.
        backend.stop()
    }

    @Test
    fun providersTokenSignsTheSocialProfilesAccountIn() {
        // Issued for vk's provider code, application vk-app and social user 42.
        val token = backend.social.issueToken(vk.providerCode, "vk-app", "42")

        // The application id passed here is the one the token was issued for. The result is cast,
        // so a non-MasterAccount result fails the test.
        val account = DispatchCallable(viewModel, token, "vk-app", vk, 1).call() as MasterAccount

        // The backend keeps the social profile's account under a login derived from the provider
        // code and the social id. The signed-in account must be that account.
        assertEquals(backend.accountOf(SocialTokenBackend.loginOf(vk.providerCode, "42")).uid, account.uid.value)
        // The server records this master token as belonging to the same uid.
        assertEquals(account.uid.value, backend.masterTokenOwner(account.masterToken.value))
        // The saver wrote the account to local storage under its uid.
        assertNotNull(store.retriever.retrieve().getAccountByUid(Uid.Factory.from(account.uid.value)))
    }

    @Test
    fun tokenOfAnotherProviderIsRefused() {
        // Issued for provider fb but used below with the vk configuration.
        val token = backend.social.issueToken("fb", "fb-app", "42")

        // The refusal surfaces as an ApiRequestException thrown from call().
        val error = assertThrows(ApiRequestException::class.java) {
            DispatchCallable(viewModel, token, "fb-app", vk, 1).call()
        }
        // The exception's message is the backend's error code.
        assertEquals("social_token.invalid", error.message)
        // No account was created for the fb social profile.
        assertNull(backend.accountOf(SocialTokenBackend.loginOf("fb", "42")))
    }
}
