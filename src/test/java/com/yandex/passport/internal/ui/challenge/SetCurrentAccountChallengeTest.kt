/*
 * Builds a SetCurrentAccountController by hand around one saved account, with the challenge flag
 * written as 0 and every base URL answered with null by a proxy. Nothing is called after
 * construction, so the controller runs on its own; the test runs the main looper until an effect
 * shows up in its replay cache. It then checks that the effect is a success Result and that
 * CurrentAccountProvider now reports the account's uid. One retriever feeds both the
 * authorization-URL use case and the save use case, so both see the same account.
 */
package com.yandex.passport.internal.ui.challenge

import android.os.Looper
import com.yandex.passport.api.AuthResult
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.features.ChallengeFeature
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.report.reporters.FeatureGatedReporterThree
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountController
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountViewModel
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Switching the current account through its challenge screen's view model, the challenge switched off by its flag. */
@RunWith(RobolectricTestRunner::class)
class SetCurrentAccountChallengeTest {

    @Test
    fun accountBecomesCurrentAndTheScreenEndsWithSuccess() {
        val context = RuntimeEnvironment.getApplication()
        // Committed synchronously, before any of the objects below are built.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("challenge_on_account_change", "0").commit()
        // Used only for its flags and reporters; the account itself is saved through the
        // account-manager helper below, not through this store.
        val store = AccountsSaverTest()
        val helper = AndroidAccountManagerHelper(context)
        // Minimal user info: uid 7, display name olga, primary alias type 1 and an empty avatar
        // URL.
        val body = "{\"uid\":7,\"display_name\":\"olga\",\"primary_alias_type\":1,\"avatar_url\":\"\"}"
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken("master"),
            UserInfo.UserInfoFactory.create(body, null, 0L), Stash(emptyMap()), null)
        // Saved to the Android account manager so that AccountsRetriever(helper) can find it.
        helper.save(account.getSettings())
        val retriever = AccountsRetriever(helper)
        val current = CurrentAccountProvider(PreferenceStorage(context), retriever)
        val dispatchers = CoroutineDispatchers()
        // Every BaseUrlDispatcher method returns null through this proxy, so no request built in
        // this graph has a real backend URL.
        val urls = Proxy.newProxyInstance(BaseUrlDispatcher::class.java.classLoader, arrayOf(BaseUrlDispatcher::class.java)) { _, _, _ -> null } as BaseUrlDispatcher
        val app = object : ClientCredentials {
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        }
        // Needed only because GetAuthorizationUrlUseCase, which ChallengeHelper takes, depends on
        // it.
        val request = AuthXTokenRequest(dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            AuthReporterImpl(AnalyticsTracker(null)),
            AuthXTokenRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)))
        val flags = store.flags()
        // GetChallengeUseCase gets null for three of its arguments; only the dispatchers, the URL
        // proxy and the credentials are real.
        val challengeHelper = ChallengeHelper(urls, GetChallengeUseCase(dispatchers, null, urls, null, null, app),
            GetAuthorizationUrlUseCase(dispatchers, retriever, urls, request),
            UiLanguageProviderImpl(context, LocaleHelper(AuthProperties.Builder().build())), ChallengeFeature(flags),
            FeatureGatedReporterThree(store.eventReporter(), ReportingFeature(flags)))
        val viewModel = SetCurrentAccountViewModel()

        // No call follows the constructor before the wait, so the controller has to start its work
        // on its own once it is created.
        val model = SetCurrentAccountController(account.uid, viewModel, challengeHelper,
            SaveMasterAccountUseCase(dispatchers, retriever, current, store.reporter), current)
        val deadline = System.currentTimeMillis() + 5000
        // Waits at most five seconds for the first effect. If none arrives, replayCache.last()
        // below throws NoSuchElementException.
        while (model.effects.replayCache.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(SetCurrentAccountViewModel.Effect.Result(AuthResult.SuccessAuthResult.INSTANCE), model.effects.replayCache.last())
        // The save use case made the account current through the same provider that is queried
        // here.
        assertEquals(account.uid, current.getCurrentUid())
    }
}
