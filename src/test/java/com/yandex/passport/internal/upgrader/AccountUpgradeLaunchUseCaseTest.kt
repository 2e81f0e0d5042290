/*
 * Runs AccountUpgradeLaunchUseCase end to end against a local AccountBackend stub. The test
 * registers a phone-only account on the stub over plain OkHttp, saves the resulting master account
 * in an AccountsSaverTest store, and wires the request chain so that every URL resolves to the
 * stub. It then launches the upgrade for the saved uid and for a uid the store doesn't hold,
 * expecting a URL with the account from the first and AccountNotFoundException from the second.
 */
package com.yandex.passport.internal.upgrader

import backendstub.AccountBackend
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.storage.datastore.TestDataStores
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.UpgraderExtras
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

/** Starting the upgrade of a phone-only account gives the backend's completion page and the account. */
@RunWith(RobolectricTestRunner::class)
class AccountUpgradeLaunchUseCaseTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun phoneOnlyAccountGetsItsCompletionPageAndAnUnknownOneFails() = runBlocking {
        val url = backend.start()
        // The track gets a phone number and is marked confirmed before registration posts its id.
        val trackId = backend.newTrack()
        backend.track(trackId).phoneNumber = "+79000000002"
        backend.track(trackId).phoneConfirmed = true
        // Registers the account directly on the stub; the JSON answer supplies the uid and x_token
        // used to build the local account.
        val answer = OkHttpClient().newCall(Request.Builder().url("$url/1/bundle/mobile/register/phonish/")
            .post(FormBody.Builder().add("track_id", trackId).build()).build()).execute().use { JSONObject(it.body!!.string()) }
        val store = AccountsSaverTest()
        // The user info JSON is assembled by hand around the uid the stub assigned, so the local
        // account and the stub refer to the same user.
        val body = "{\"uid\":${answer.getLong("uid")},\"display_name\":\"+79000000002\",\"primary_alias_type\":10,\"avatar_url\":\"\"}"
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken(answer.getString("x_token")),
            UserInfo.UserInfoFactory.create(body, null, 0L), Stash(emptyMap()), null)
        // Only the account's settings are saved; the use case later finds the account through
        // store.retriever, which reads this store.
        store.helper.save(account.getSettings())
        val context = RuntimeEnvironment.getApplication()
        val dispatchers = CoroutineDispatchers()
        // Every endpoint kind resolves to the stub's base URL, so whichever one
        // CompleteStatusRequest picks, the call lands on the stub.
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
        // The request reports to an AnalyticsTracker that drops every event, and it takes its
        // tombstones from a test data store.
        val request = CompleteStatusRequest(dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            AuthReporterImpl(AnalyticsTracker { _, _ -> }),
            CompleteStatusRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)),
            TestDataStores.tombstones())
        // The same retriever goes to GetUpgradeUrlUseCase and to the use case itself, so both see
        // the account saved above.
        val useCase = AccountUpgradeLaunchUseCase(dispatchers,
            GetUpgradeUrlUseCase(store.retriever, request, ContextUtils(context, LocaleHelper(AuthProperties.Builder().build()))),
            store.retriever, AccountUpgradeReporter(store.eventReporter(), ReportingFeature(store.flags())))

        val launch = useCase.execute(AccountUpgradeLaunchUseCase.Params(context, UpgraderExtras(account.uid))).getOrThrow()
        // Uid 404 is not in the store; execute hands back the failure inside the Result instead of
        // throwing, which is why getOrThrow is not called here.
        val unknown = useCase.execute(AccountUpgradeLaunchUseCase.Params(context, UpgraderExtras(Uid.Factory.from(Environment.PRODUCTION, 404L))))

        assertTrue(launch.url.urlString.isNotEmpty())
        assertEquals(account.uid, launch.account?.uid)
        assertTrue(unknown.exceptionOrNull() is AccountNotFoundException)
    }
}
