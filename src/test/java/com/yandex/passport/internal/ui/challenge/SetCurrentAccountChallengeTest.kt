/*
 * Runs the set-current-account screen under Robolectric with the challenge_on_account_change
 * override set to "0". It checks that the account becomes current, that the screen finishes with
 * RESULT_OK and a success effect, and that the session model is built once even though the
 * activity is recreated. The account store, current-account provider, challenge helper and save
 * use case are all wired by hand. A reflective proxy installed as the process-global component
 * hands the activity a hand-made component builder and activity component. The test then pumps the
 * main looper until the activity finishes or five seconds pass.
 */
package com.yandex.passport.internal.ui.challenge

import android.app.Activity
import android.content.Intent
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
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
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
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivity
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityModule
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountController
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountModel
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountViewModel
import com.yandex.passport.internal.ui.common.web.WebViewSlab
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import javax.inject.Provider

/** Switching the current account through its challenge screen, the challenge switched off by its flag. */
@RunWith(RobolectricTestRunner::class)
class SetCurrentAccountChallengeTest {

    /**
     * Clears the global component after each test so the proxy below, with the account and counter
     * it captures, does not reach the next test.
     */
    @After
    fun tearDown() {
        PassportDi.passportProcessGlobalComponent = null
    }

    @Test
    fun accountBecomesCurrentAndTheScreenEndsWithSuccess() {
        val context = RuntimeEnvironment.getApplication()
        // Uses commit rather than apply, so the override is already on disk in
        // experiments_overrides before any component is built below.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("challenge_on_account_change", "0").commit()
        val store = AccountsSaverTest()
        val helper = AndroidAccountManagerHelper(context)
        // The uid 7 in this JSON becomes account.uid, which the last assertion expects back from
        // the current-account provider.
        val body = "{\"uid\":7,\"display_name\":\"olga\",\"primary_alias_type\":1,\"avatar_url\":\"\"}"
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken("master"),
            UserInfo.UserInfoFactory.create(body, null, 0L), Stash(emptyMap()), null)
        // Stores the account in the Android account manager, so the retriever and the
        // current-account provider built on it can find uid 7 later.
        helper.save(account.getSettings())
        val retriever = AccountsRetriever(helper)
        val current = CurrentAccountProvider(PreferenceStorage(context), retriever)
        val dispatchers = CoroutineDispatchers()
        // Each call on this proxy returns null, whatever the method.
        val urls = Proxy.newProxyInstance(BaseUrlDispatcher::class.java.classLoader, arrayOf(BaseUrlDispatcher::class.java)) { _, _, _ -> null } as BaseUrlDispatcher
        val app = object : ClientCredentials {
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        }
        val request = AuthXTokenRequest(dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            AuthReporterImpl(AnalyticsTracker(null)),
            AuthXTokenRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)))
        // The same flags object feeds both the challenge feature and the reporting feature below,
        // so one set of flag values governs both.
        val flags = store.flags()
        val challengeHelper = ChallengeHelper(urls, GetChallengeUseCase(dispatchers, null, urls, null, null, app),
            GetAuthorizationUrlUseCase(dispatchers, retriever, urls, request),
            UiLanguageProviderImpl(context, LocaleHelper(AuthProperties.Builder().build())), ChallengeFeature(flags),
            FeatureGatedReporterThree(store.eventReporter(), ReportingFeature(flags)))
        // Counts how many controllers the session provider builds; the test expects exactly one
        // after the recreate.
        var runs = 0
        val builder = object : SetCurrentAccountComponent.Builder {
            var viewModel: SetCurrentAccountViewModel? = null
            // Ignores the uid the activity passes; the controller below always uses account.uid.
            override fun uid(uid: Uid) = this
            // Keeps the view model the activity supplies, so the controller built later works
            // against that same instance.
            override fun viewModel(viewModel: SetCurrentAccountViewModel) = apply { this.viewModel = viewModel }
            override fun build() = object : SetCurrentAccountComponent {
                // Builds nothing until the activity asks for the session, and each get() builds a
                // new controller and increments runs, so a second request would show up as runs ==
                // 2.
                override val sessionProvider = Provider<SetCurrentAccountModel> {
                    runs++
                    SetCurrentAccountController(account.uid, viewModel!!, challengeHelper,
                        SaveMasterAccountUseCase(dispatchers, retriever, current, store.reporter), current)
                }
            }
        }
        // Dispatches by method name: createSetCurrentAccount returns the builder, and any other
        // method gets a new activity component. That component casts args[0] to
        // SetCurrentAccountActivityModule as soon as it is built, to wrap the activity in a
        // ChallengeUi.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            if (method.name == "createSetCurrentAccount") builder else object : SetCurrentAccountActivityComponent {
                override val ui = ChallengeUi((args[0] as SetCurrentAccountActivityModule).activity)
                // Any read of webSlab throws, so the test passes only if this flow never touches
                // the web view slab.
                override val webSlab: WebViewSlab get() = throw UnsupportedOperationException()
            }
        } as PassportProcessGlobalComponent
        // Counts the latch down only after the component is assigned, so anything waiting on the
        // latch sees the proxy rather than null.
        PassportDi.latch.countDown()

        // The screen is built anew (a rotation) while the switch runs: it follows that run, not a second one.
        val screen = Robolectric.buildActivity(SetCurrentAccountActivity::class.java, Intent().putExtras(account.uid.toBundle())).setup().recreate()
        // Polls for up to 5000 ms; each pass runs queued main-looper work, then sleeps 10 ms so
        // that work on other threads can post back.
        val deadline = System.currentTimeMillis() + 5000
        while (!screen.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The last replayed effect has to be the success result itself, not an earlier or error
        // effect.
        assertEquals(SetCurrentAccountViewModel.Effect.Result(AuthResult.SuccessAuthResult.INSTANCE), screen.get().viewModel.model.effects.replayCache.last())
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        assertEquals(1, runs)
        // Reading the uid back through the provider shows the switch was stored, not only reported
        // to the screen.
        assertEquals(account.uid, current.getCurrentUid())
    }
}
