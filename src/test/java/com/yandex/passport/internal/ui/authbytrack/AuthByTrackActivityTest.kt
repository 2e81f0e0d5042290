/*
 * Drives the track-authorization screen under Robolectric against a local account backend stub.
 * Field initializers wire real request, use-case and saver objects, and every base URL they use
 * points at the stub. start() publishes a reflective component that gives the screen only the
 * track-ID use case and a reporter that records event names into tracked. Each test sets up stub
 * state, starts the activity, answers the acceptance dialog through answer() and then polls with
 * waitFor() until background work has reached the main looper. JUnit builds a new instance per
 * test, so the stub, stores and tracked list are fresh each time, and tearDown() stops the stub
 * and clears the component.
 */
package com.yandex.passport.internal.ui.authbytrack

import com.yandex.passport.internal.storage.datastore.TestDataStores
import android.app.Activity
import com.yandex.passport.internal.account.LoginController
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.internal.analytics.TrackIdReporter
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.entities.Uid
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import backendstub.AccountBackend
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.features.DearDiaryFeature
import com.yandex.passport.internal.features.MegaUserInfoFeature
import com.yandex.passport.internal.helper.ZentavioLoginHelper
import com.yandex.passport.internal.impl.PassportFacade
import com.yandex.passport.internal.interaction.AccountPullingInteraction
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.methods.performer.AuthorizeByUserCredentialsPerformer
import com.yandex.passport.internal.methods.performer.MethodPerformDispatcher
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptDialogFragment
import com.yandex.passport.internal.ui.domik.ZentavioErrors
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.SaveAccountUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.legacy.async.AbstractTask
import android.os.Bundle
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.methods.PassportCodeKey
import com.yandex.passport.internal.methods.performer.AuthorizeByCodePerformer
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The track screen: asks first, authorizes by the track once accepted and ends with its account, or shows the error dialog. */
@RunWith(RobolectricTestRunner::class)
class AuthByTrackActivityTest {
    private val backend = AccountBackend()
    /**
     * The stub starts while the instance is built, before any test body runs, and tearDown() stops
     * it; the address it returns feeds every URL handed out by urls below.
     */
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    /**
     * One request use case backed by a real OkHttpClient is shared by every backend request below,
     * so the traffic is actual HTTP to the stub.
     */
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    /**
     * The tracker lambda discards every event, so only the track reporter built in start() records
     * anything.
     */
    private val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
    /**
     * Whatever the environment, client or TLD, every base URL resolves to the stub's address, so
     * requests built from BaseUrlRequestFactory(urls) all reach it.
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
     * Client credentials exist only for PRODUCTION, the environment of the TrackId that start()
     * builds; the master-token request below is built with Credentials(properties).
     */
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val chooser = ClientChooser(OkHttpClient(), urls, properties)
    /**
     * Writes accounts through the test store's updater, so a saved account can be read back with
     * store.retriever, as the first test does.
     */
    private val saver = AccountsSaver(store.updater, store.retriever, store.reporter)
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val database = PassportDatabaseHelper(context)
    /**
     * Gets user info from the stub through GetUserInfoRequest and turns it into a master account;
     * both the controller and the track chain below use this one instance.
     */
    private val fetchMasterAccount = FetchMasterAccountUseCase(dispatchers, GetMegaUserInfoUseCase(dispatchers, GetUserInfoRequest(dispatchers, http, reporter,
        GetUserInfoRequest.ResponseTransformer(TimeUtils()), GetUserInfoRequest.ResultTransformer(), TestDataStores.tombstones(),
        GetUserInfoRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
        events, MegaUserInfoFeature(store.flags()), database, UiLanguageProvider { Locale.ENGLISH }, store.updater)
    private val controller = LoginController(
        chooser, saver, properties, database, events, urls, BackendParser(null, null),
        AuthorizeByPasswordUseCase(dispatchers, SaveAccountUseCase(dispatchers, saver, database, events),
            AuthorizeByPasswordRequest(dispatchers, http, reporter, AuthorizeByPasswordRequest.ResultTransformer(),
                AuthorizeByPasswordRequest.RequestFactory(BaseUrlRequestFactory(urls), query)), properties),
        fetchMasterAccount,
        SuggestedLanguageUseCase(dispatchers, UiLanguageProvider { Locale.ENGLISH }, SuggestedLanguageRequest(dispatchers, http, reporter,
            SuggestedLanguageRequest.RequestFactory(BaseUrlRequestFactory(urls), query))),
    )

    /**
     * Event names from the track reporter in arrival order; the declining test depends on that
     * order through tracked.last().
     */
    private val tracked = mutableListOf<String>()
    /**
     * The only use case the screen receives: it asks the stub for a master token by track ID, then
     * fetches and saves the account through saver, which is why a successful track leaves the
     * account in store.
     */
    private val byTrack = AuthorizeByTrackIdUseCase(dispatchers, FetchAndSaveMasterAccountUseCase(dispatchers, fetchMasterAccount, saver),
        GetMasterTokenByTrackIdRequest(dispatchers, http, reporter,
            GetMasterTokenByTrackIdRequest.RequestFactory(BaseUrlRequestFactory(urls), query, Credentials(properties))))

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so that the next test's start() installs its own proxy instead of finding this
        // one.
        PassportDi.passportProcessGlobalComponent = null
    }

    /**
     * Must run before the activity is built, because setup() creates the activity against the
     * component published here.
     */
    private fun start(trackId: String): AuthByTrackActivity {
        val trackReporter = TrackIdReporter(AnalyticsTracker { event, _ -> tracked.add(event.toString()) })
        // Any getter other than these two answers null, so this proxy fits only paths that need
        // just these dependencies.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getAuthorizeByTrackIdUseCase" -> byTrack
                "getAuthByTrackReporter" -> trackReporter
                else -> null
            }
        } as PassportProcessGlobalComponent
        // Counted down only after the component is assigned, so whatever waits on the latch sees
        // the proxy.
        PassportDi.latch.countDown()
        val intent = AuthByTrackActivity.createIntent(context, TrackId(Environment.PRODUCTION, trackId))
        // setup() takes the activity through create, start and resume, so the acceptance dialog
        // has been requested by the time it returns.
        return Robolectric.buildActivity(AuthByTrackActivity::class.java, intent).setup().get()
    }

    private fun answer(activity: AuthByTrackActivity, button: Int) {
        // The first idle lets the dialog fragment attach so findFragmentByTag finds it, and the
        // cast fails if no acceptance dialog is shown; the second idle runs the work the click
        // posts.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(AcceptDialogFragment.TAG) as AcceptDialogFragment
        dialog.requireView().findViewById<android.view.View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10 000 ms, idling the main looper every 20 ms, so about 500 rounds at
        // most; results posted from background threads reach the main thread only through these
        // idles. A timeout does not fail here, the caller's next assertion does.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anOpenedTrackLogsInAndFinishesWithItsAccount() {
        // These four calls give the stub an account and a track that names its login, with the
        // magic link sent and opened, all before the screen starts.
        val uid = backend.addAccount("maria@mail.example", "secret").uid
        val trackId = backend.newTrack()
        backend.track(trackId).login = "maria@mail.example"
        backend.track(trackId).magicLinkSent = true
        backend.openMagicLink(trackId)

        val activity = start(trackId)
        // Accepting starts the authorization; waitFor then covers the token, user-info and save
        // round trips until the activity finishes.
        answer(activity, com.yandex.passport.R.id.button_accept_auth)
        waitFor { activity.isFinishing }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The uid must come back under the passport-uid-value key, and the account must also be in
        // the local store, not just reported.
        assertEquals(uid, result.resultIntent.getLongExtra("passport-uid-value", 0))
        assertTrue(store.retriever.retrieve().getAccountByUid(Uid.Factory.from(uid)) != null)
    }

    @Test
    fun anUnknownTrackShowsTheErrorDialogWhoseCancelFinishes() {
        // No track with this ID was created on the stub, so authorization after accepting ends in
        // the error dialog.
        val activity = start("no-such-track")
        answer(activity, com.yandex.passport.R.id.button_accept_auth)
        // Waits until the latest dialog shown is an AlertDialog, the error dialog checked below.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(tracked.any { it.contains("show_error") })
        // The negative button is the cancel that must finish the activity; the idle lets its click
        // handler run.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningTheQuestionReportsTheTrackAndFinishesWithoutSigningIn() {
        // The track exists on the stub but is never opened, because declining must not reach
        // authorization.
        val trackId = backend.newTrack()
        val activity = start(trackId)
        // Checked before answering: the acceptance-dialog event is already reported once the
        // screen has started.
        assertTrue(tracked.contains("auth_by_track_id.show_acept_dialog"))

        answer(activity, com.yandex.passport.R.id.button_decline_auth)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // No acceptance event may appear, and the track-ID info event must be the very last one
        // recorded.
        assertTrue(tracked.none { it == "auth_by_track_id.user_accepted" })
        assertEquals(AnalyticsEvent.TrackInfo.TRACK_ID.toString(), tracked.last())
    }
}
