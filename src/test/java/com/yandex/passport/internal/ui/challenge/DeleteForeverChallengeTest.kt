/*
 * Checks deleting an account for good, through DeleteForeverViewModel and DeleteForeverActivity
 * under Robolectric. installGraph installs a proxy component that answers three method names and
 * returns null for any other: the accounts retriever, a builder for the delete-forever component,
 * and the activity component. The builder creates a DeleteForeverModelImpl on each provider call
 * from the uid, view model and challenge flag it was given. Tests write an account straight into
 * the store, get a model through the graph or by building the activity, and read effects from the
 * model's replay cache with awaitEffect while they pump the main looper. Each test starts its own
 * backend and gets the URL back.
 */
package com.yandex.passport.internal.ui.challenge

import android.os.Looper
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule
import com.yandex.passport.internal.ui.common.web.WebViewSlab
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import backendstub.AccountBackend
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
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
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
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.report.reporters.FeatureGatedReporterThree
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModel
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModelImpl
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverViewModel
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverViewModel.Effect
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverWebCaseFactory
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import javax.inject.Provider

/** Deleting an account for good through its challenge screen's view model, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DeleteForeverChallengeTest {
    private val backend = AccountBackend()
    private val context = RuntimeEnvironment.getApplication()
    private val store = AccountsSaverTest()
    /**
     * Built on the same retriever as the graph, so the model and the tests see one account store.
     */
    private val current = CurrentAccountProvider(PreferenceStorage(context), store.retriever)

    @After
    fun tearDown() {
        // The backend is started inside each test, which needs its URL, and is stopped here;
        // clearing the component keeps one test's graph from reaching the next.
        backend.stop()
        PassportDi.passportProcessGlobalComponent = null
    }

    @Test
    fun pageOpensSignedInAndItsReturnRemovesTheAccount() {
        val url = backend.start()
        val uid = backend.addAccount("olga", "secret").uid
        // The master token comes from exchanging a fresh backend session, so the backend accepts
        // it when the page URL is built.
        val account = saveAccount(uid, masterTokenOf(url, backend.newSession("olga")))

        val model = modelThroughGraph(url, account.uid)
        val page = (awaitEffect(model) as Effect.Web).data
        assertTrue(page.url, page.url.startsWith(url.replace("http://", "https://") + "/auth/session/?track_id="))
        // The screen built anew on a rotation asks its view model again: it follows the page on show.
        val recreated = lastViewModel!!.createModel(account.uid)

        // getCloseWebviewUrl answers "$url/closewebview", so this return URL carrying status=ok
        // matches the page's close address.
        page.onReturnUrl("$url/closewebview?status=ok")

        // The result is awaited on the recreated model, so the outcome must reach a model created
        // after the page was returned.
        assertEquals(Effect.Result(AuthResult.SuccessAuthResult.INSTANCE), awaitEffect(recreated) { it is Effect.Result })
        // The account is gone from the device store after success.
        assertNull(store.retriever.retrieve().getAccount(account.uid))
    }

    @Test
    fun anAccountThatIsNotPhoneOnlyOpensThePageWithoutTheChallenge() {
        val url = backend.start()
        val uid = backend.addAccount("olga", "secret").uid
        val account = saveAccount(uid, masterTokenOf(url, backend.newSession("olga")))
        installGraph(url)
        // installGraph writes the challenge flag as "0", so this override to "1" must come after
        // it for the model to be built with the flag on.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("challenge_on_account_change", "1").commit()

        // The view model is built by hand, and lastViewModel is kept in step the same way
        // modelThroughGraph does it.
        val viewModel = DeleteForeverViewModel()
        lastViewModel = viewModel
        val page = (awaitEffect(viewModel.createModel(account.uid)) as Effect.Web).data
        assertTrue(page.url, page.url.startsWith(url.replace("http://", "https://") + "/auth/session/?track_id="))
    }

    @Test
    fun phoneOnlyAccountIsDisabledOnTheBackendBeforeItIsRemoved() {
        val url = backend.start()
        // A track with a confirmed phone number lets the phonish registration endpoint create an
        // account and answer with its uid and x_token.
        val trackId = backend.newTrack()
        backend.track(trackId).phoneNumber = "+79000000003"
        backend.track(trackId).phoneConfirmed = true
        val answer = OkHttpClient().newCall(Request.Builder().url("$url/1/bundle/mobile/register/phonish/")
            .post(FormBody.Builder().add("track_id", trackId).build()).build()).execute().use { JSONObject(it.body!!.string()) }
        val masterToken = answer.getString("x_token")
        // Alias type 10 is the only thing that sets this account apart from the others saved here,
        // which use the default of 1.
        val account = saveAccount(answer.getLong("uid"), MasterToken(masterToken), 10)

        val model = modelThroughGraph(url, account.uid)
        (awaitEffect(model) as Effect.Web).data.onReturnUrl("$url/closewebview")

        assertEquals(Effect.Result(AuthResult.SuccessAuthResult.INSTANCE), awaitEffect(model) { it is Effect.Result })
        // The backend no longer knows the master token, which shows the account was disabled there
        // before the local removal.
        assertNull(backend.masterTokenOwner(masterToken))
        assertNull(store.retriever.retrieve().getAccount(account.uid))
    }

    @Test
    fun refusedPageAsksToLogInAgain() {
        val url = backend.start()
        // Neither uid 7 nor "spent" exists on the backend, so the page request is refused and the
        // model settles on Idle.
        val account = saveAccount(7L, MasterToken("spent"))

        val model = modelThroughGraph(url, account.uid)
        assertEquals(Effect.Idle, awaitEffect(model))

        // The Relogin wish yields Relogin(uid, false), and the account stays in the store.
        lastViewModel!!.wish(DeleteForeverViewModel.Wish.Relogin)
        assertEquals(Effect.Relogin(account.uid, false), awaitEffect(model) { it is Effect.Relogin })
        assertEquals(account.uid, store.retriever.retrieve().getAccount(account.uid)?.uid)
    }

    @Test
    fun screenWithARefusedPageEndsAskingTheCallerToLogInAgain() {
        val url = backend.start()
        // The uid travels to the activity as its intent extras, in the form Uid.toBundle writes.
        val account = saveAccount(9L, MasterToken("spent"))
        installGraph(url)

        val controller = Robolectric.buildActivity(DeleteForeverActivity::class.java, Intent().putExtras(account.uid.toBundle())).setup()
        // One deadline covers both waits, so dialog and finish together get 5 seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The negative button ends with RESULT_FIRST_USER, the uid in the extras, and KEY_PHONISH
        // false; the getBooleanExtra default of true makes a missing extra fail.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        while (!controller.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val result = shadowOf(controller.get())
        assertEquals(Activity.RESULT_FIRST_USER, result.resultCode)
        assertEquals(account.uid, Uid.Factory.fromBundle(result.resultIntent.extras))
        assertEquals(false, result.resultIntent.getBooleanExtra(DeleteForeverActivity.KEY_PHONISH, true))
    }

    @Test
    fun confirmingTheRefusedPageDialogEndsTheScreenDone() {
        val url = backend.start()
        val account = saveAccount(11L, MasterToken("spent"))
        installGraph(url)

        val controller = Robolectric.buildActivity(DeleteForeverActivity::class.java, Intent().putExtras(account.uid.toBundle())).setup()
        val deadline = System.currentTimeMillis() + 5000
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The positive button of the same refused-page dialog ends with RESULT_OK instead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        while (!controller.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }

    /**
     * Set by modelThroughGraph and by the challenge test, so tests can send wishes or create a
     * second model from the same view model.
     */
    private var lastViewModel: DeleteForeverViewModel? = null

    /**
     * Writes the account's settings straight through store.helper and returns the account built
     * here, not a copy read back from the store.
     */
    private fun saveAccount(uid: Long, masterToken: MasterToken, aliasType: Int = 1): MasterAccount {
        val body = "{\"uid\":$uid,\"display_name\":\"olga\",\"primary_alias_type\":$aliasType,\"avatar_url\":\"\"}"
        val account = MasterAccount.create(Environment.PRODUCTION, masterToken,
            UserInfo.UserInfoFactory.create(body, null, 0L), Stash(emptyMap()), null)
        store.helper.save(account.getSettings())
        return account
    }

    private fun masterTokenOf(url: String, sessionId: String): MasterToken {
        // Exchanges the session id, sent in the Ya-Client-Cookie header, for a token, and reads
        // access_token from the reply; use closes the response on return.
        val request = Request.Builder().url("$url/1/bundle/oauth/token_by_sessionid")
            .header("Ya-Client-Cookie", sessionId)
            .post(FormBody.Builder().add("client_id", "id").add("client_secret", "secret").build()).build()
        OkHttpClient().newCall(request).execute().use { response ->
            return MasterToken(JSONObject(response.body!!.string()).getString("access_token"))
        }
    }

    /**
     * Every call writes the challenge flag as "0" and installs a new graph over the same store,
     * backend URL and current-account provider.
     */
    private fun installGraph(url: String) {
        val dispatchers = CoroutineDispatchers()
        val urls = object : BaseUrlDispatcher {
            override fun prepare(environment: Environment) = Unit
            override fun getBackendUrl(environment: Environment) = url
            override fun getAppLinkUrl(environment: Environment, clientId: String?) = url
            override fun getFrontendUrl(environment: Environment, tld: String?) = url
            override fun getSocialUrl(environment: Environment) = url
            // This is the only URL kind with its own path, and the tests return pages to this
            // address.
            override fun getCloseWebviewUrl(environment: Environment) = "$url/closewebview"
            override fun getYandexUrl() = url
            override fun getWebamUrl(environment: Environment) = url
        }
        val app = object : ClientCredentials {
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        }
        val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)
        val request = AuthXTokenRequest(dispatchers, http, AuthReporterImpl(AnalyticsTracker { _, _ -> }),
            AuthXTokenRequest.RequestFactory(BaseUrlRequestFactory(urls), query))
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("challenge_on_account_change", "0").commit()
        val flags = store.flags()
        val language = UiLanguageProviderImpl(context, LocaleHelper(AuthProperties.Builder().build()))
        val authUrl = GetAuthorizationUrlUseCase(dispatchers, store.retriever, urls, request)
        // GetChallengeUseCase is given null for three of its arguments, and challengeHelper
        // carries ChallengeFeature over the same flags.
        val challengeHelper = ChallengeHelper(urls, GetChallengeUseCase(dispatchers, null, urls, null, null, app),
            authUrl, language, ChallengeFeature(flags), FeatureGatedReporterThree(store.eventReporter(), ReportingFeature(flags)))
        val deleteAccount = DeleteAccountUseCase(dispatchers, store.updater, EventReporter(AnalyticsTracker { _, _ -> }), PassportDatabaseHelper(context))
        val deletePhonish = DeletePhonishForeverUseCase(dispatchers, DisablePhonishRequest(dispatchers, http,
            AuthReporterImpl(AnalyticsTracker { _, _ -> }), DisablePhonishRequest.RequestFactory(BaseUrlRequestFactory(urls), query)))
        val webCases = DeleteForeverWebCaseFactory(authUrl, urls, query, language)

        // isChallengeNeeded defaults to true. The provider reads uid and viewModel with !!, so
        // both must be set before the provider is used.
        val builder = object : DeleteForeverComponent.Builder {
            var uid: Uid? = null
            var isChallengeNeeded = true
            var viewModel: DeleteForeverViewModel? = null
            override fun uid(uid: Uid) = apply { this.uid = uid }
            override fun isChallengeNeeded(isChallengeNeeded: Boolean) = apply { this.isChallengeNeeded = isChallengeNeeded }
            override fun viewModel(viewModel: DeleteForeverViewModel) = apply { this.viewModel = viewModel }
            override fun build() = object : DeleteForeverComponent {
                // Each get() builds a new model over the builder's current fields and the shared
                // use cases.
                override val sessionProvider = Provider<DeleteForeverModel> {
                    DeleteForeverModelImpl(uid!!, viewModel!!, challengeHelper, isChallengeNeeded, store.retriever,
                        deletePhonish, webCases, deleteAccount, current)
                }
            }
        }
        // The activity-component branch reads args[0] as the DeleteForeverActivityModule the
        // caller passes in; any other method name returns null.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            when (method.name) {
                "getAccountsRetriever" -> store.retriever
                "createDeleteForever" -> builder
                "createDeleteForeverActivityComponent" -> object : DeleteForeverActivityComponent {
                    override val ui = ChallengeUi((args[0] as DeleteForeverActivityModule).activity)
                    // Accessing webSlab throws, so any path through these tests that reaches it
                    // fails at once.
                    override val webSlab: WebViewSlab get() = throw UnsupportedOperationException()
                }
                else -> null
            }
        } as PassportProcessGlobalComponent
        // Counting down PassportDi.latch follows the graph install, in the same order as in setUp
        // of the auth SDK test.
        PassportDi.latch.countDown()
    }

    /** The screen's view model builds its model through the graph the way the activity reaches it. */
    private fun modelThroughGraph(url: String, uid: Uid): DeleteForeverModel {
        // The graph goes in before the view model asks for its model, so createModel reaches the
        // builder above.
        installGraph(url)
        val viewModel = DeleteForeverViewModel()
        lastViewModel = viewModel
        return viewModel.createModel(uid)
    }

    /**
     * Polls the replay cache for up to 5 seconds, until its last effect passes accept. It returns
     * that last effect even when it never matched, and null if nothing was emitted.
     */
    private fun awaitEffect(model: DeleteForeverModel, accept: (Effect) -> Boolean = { true }): Effect? {
        val deadline = System.currentTimeMillis() + 5000
        while (model.effects.replayCache.lastOrNull()?.let(accept) != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return model.effects.replayCache.lastOrNull()
    }
}
