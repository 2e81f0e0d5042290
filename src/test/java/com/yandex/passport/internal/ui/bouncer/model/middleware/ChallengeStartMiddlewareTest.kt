/*
 * Checks ChallengeStartMiddleware with the challenge_on_account_change flag overridden to "0". A
 * ChallengeRequired action for uid 7 must come back as ChallengeFinished carrying equal
 * parameters. Most of the test builds a real ChallengeHelper from real use cases over a URL
 * dispatcher proxy that returns null for every method. The middleware's `accept` has to be
 * subscribed to the action flow before the action is emitted, and the answer is asserted inside a
 * launched coroutine that the test then joins.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.ChallengeFeature
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.FeatureGatedReporterThree
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The bouncer's challenge step: with the challenge switched off by its flag, the account goes on unchallenged. */
@RunWith(RobolectricTestRunner::class)
class ChallengeStartMiddlewareTest {

    @Test
    fun challengeSwitchedOffFinishesTheChallengeWithTheSameParameters() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Override written synchronously before the store below reads its flags.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("challenge_on_account_change", "0").commit()
        // Supplies the flags and the event reporter used by the helper's feature and reporter.
        val store = AccountsSaverTest()
        val dispatchers = CoroutineDispatchers()
        // Every dispatcher method returns null, so no base URL is configured anywhere in this
        // graph.
        val urls = Proxy.newProxyInstance(BaseUrlDispatcher::class.java.classLoader, arrayOf(BaseUrlDispatcher::class.java)) { _, _, _ -> null } as BaseUrlDispatcher
        // One credentials object with fixed key and secret strings, shared by the backend query
        // and the challenge use case.
        val app = object : ClientCredentials {
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        }
        // Request chain: AuthXTokenRequest on OkHttpRequestUseCase on BaseOkHttpUseCase over a
        // fresh client. Here it only feeds GetAuthorizationUrlUseCase.
        val request = AuthXTokenRequest(dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            AuthReporterImpl(AnalyticsTracker(null)),
            AuthXTokenRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)))
        // A single flags object, so ChallengeFeature and ReportingFeature both read the override
        // set above.
        val flags = store.flags()
        // GetChallengeUseCase gets null for three of its dependencies; only the dispatchers, URLs
        // and credentials are real.
        val helper = ChallengeHelper(urls, GetChallengeUseCase(dispatchers, null, urls, null, null, app),
            GetAuthorizationUrlUseCase(dispatchers, AccountsRetriever(AndroidAccountManagerHelper(context)), urls, request),
            UiLanguageProviderImpl(context, LocaleHelper(AuthProperties.Builder().build())), ChallengeFeature(flags),
            FeatureGatedReporterThree(store.eventReporter(), ReportingFeature(flags)))
        // Production filter, matching the environment of the uid emitted below.
        val properties = LoginProperties.Builder()
            .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
        // The answer must equal these parameters, so they are compared with `equals` rather than
        // by identity.
        val parameters = BouncerParameters(properties, emptyList(), emptyMap(), null, false, true)

        // A default MutableSharedFlow has no replay and no buffer. Emitting to it with no
        // subscriber returns at once and drops the value.
        val actions = MutableSharedFlow<BouncerAction>()
        // `first()` stops collecting after one action. Because the assertion runs inside the
        // launched coroutine, a failure surfaces through `join` and runBlocking.
        val answer = launch { assertEquals(BouncerAction.ChallengeFinished(parameters), ChallengeStartMiddleware(helper).accept(actions).first()) }
        // Suspends until `accept` has subscribed. Without this wait the emit below could be
        // dropped and `first()` would wait forever.
        actions.subscriptionCount.first { it > 0 }
        // Uid 7 in production, with the trailing flag false.
        actions.emit(BouncerAction.ChallengeRequired(parameters, Uid.Factory.from(Environment.PRODUCTION, 7), false))
        // Waits for the launched assertion to finish before runBlocking returns.
        answer.join()
    }
}
