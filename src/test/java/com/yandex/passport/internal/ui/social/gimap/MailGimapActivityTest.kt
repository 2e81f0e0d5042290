/*
 * Runs MailGIMAPActivity under Robolectric against the AccountBackend started at construction. The
 * login dependencies are built by hand and served to the activity through a reflective
 * PassportProcessGlobalComponent. Each test registers mailboxes on backend.mailish, calls start(),
 * fills the current fragment's fields with type, moves on, and polls with waitFor until the
 * activity finishes or the expected fragment is in the container. The outcome is read from the
 * activity's result intent and compared with the backend's account and the accounts held by store.
 * start must come before step or type, since it installs the component the activity reads;
 * tearDown stops the backend and clears that global.
 */
package com.yandex.passport.internal.ui.social.gimap

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backendstub.AccountBackend
import com.yandex.passport.R
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.MegaUserInfoFeature
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.requester.Requester
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.storage.datastore.TestDataStores
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.stash.StashKey
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Locale

/** The mail login through its activity against the stand-in backend: e-mail and password, and the server settings steps when the backend asks for them. */
@RunWith(RobolectricTestRunner::class)
class MailGimapActivityTest {
    /**
     * Started while the test instance is built; JUnit 4 makes a new instance for every test
     * method, so each test gets its own backend and url.
     */
    private val backend = AccountBackend()
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every URL the code may ask for (backend, frontend, social, web view and the rest) resolves
     * to the same url, so all requests of any kind reach backend; prepare has nothing to set up.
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
    private val app = object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    }
    /**
     * One store feeds both the saver and the assertions: saver writes through store.updater and
     * the tests read saved accounts back through store.retriever.
     */
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    /**
     * Reports go to a tracker that discards every event, as does the one behind events below.
     */
    private val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val analytics = AnalyticsHelper(context, { AnalyticalIdentifiers("device", "uuid") }, null, null)
    /**
     * Its Requester resolves addresses through urls, so it talks to backend; its credentials are
     * the PRODUCTION entry of properties.
     */
    private val backendClient = BackendClient(OkHttpClient(), Requester(Environment.PRODUCTION, urls), properties.getCredentials(Environment.PRODUCTION),
        BackendParser(null, null), null, analytics, null, app)
    /**
     * Only the PRODUCTION id is mapped, matching the primary environment in loginProperties, and
     * no browser clients are given.
     */
    private val chooser = ClientChooser(mapOf(Environment.PRODUCTION.id to backendClient), emptyMap())
    private val saver = AccountsSaver(store.updater, store.retriever, store.reporter)
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val database = PassportDatabaseHelper(context)
    /**
     * User info is fetched by GetUserInfoRequest over http, wrapped by GetMegaUserInfoUseCase and
     * FetchMasterAccountUseCase, with English as the UI language; its request factory also builds
     * addresses from urls.
     */
    private val fetchMasterAccount = FetchMasterAccountUseCase(dispatchers, GetMegaUserInfoUseCase(dispatchers, GetUserInfoRequest(dispatchers, http, reporter,
        GetUserInfoRequest.ResponseTransformer(TimeUtils()), GetUserInfoRequest.ResultTransformer(), TestDataStores.tombstones(),
        GetUserInfoRequest.RequestFactory(BaseUrlRequestFactory(urls), CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)))),
        events, MegaUserInfoFeature(store.flags()), database, UiLanguageProvider { Locale.ENGLISH }, store.updater)
    /**
     * The two arguments made by unused() are instances whose constructors never ran.
     */
    private val controller = LoginController(chooser, saver, properties, database, events, urls, BackendParser(null, null),
        unused(), fetchMasterAccount, unused())
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()

    @After
    fun tearDown() {
        backend.stop()
        // The component is a process-wide field, so it is reset after each test rather than left
        // pointing at this test's proxy.
        PassportDi.passportProcessGlobalComponent = null
    }

    private fun start(): Activity {
        // The proxy answers three getters with this test's objects and returns null for every
        // other method, so the activity reaches only the event reporter, login controller and
        // accounts updater built here.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getEventReporter" -> events
                "getLoginController" -> controller
                "getAccountsUpdater" -> store.updater
                else -> null
            }
        } as PassportProcessGlobalComponent
        // The component is assigned before the latch is counted down, keeping that order for
        // anything that waits on PassportDi.latch.
        PassportDi.latch.countDown()
        // setup() takes the activity through create, start and resume with the intent
        // MailGIMAPActivity.createIntent builds from loginProperties.
        val activity = Robolectric.buildActivity(MailGIMAPActivity::class.java, MailGIMAPActivity.createIntent(context, loginProperties))
            .setup().get()
        // Runs work still queued on the main looper so the first fragment is in the container
        // before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Polls for up to 10 000 ms: each turn runs callbacks queued on the main looper, then sleeps
     * 20 ms so background work can progress. It never fails on timeout; the assertion after it
     * does.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more pass after the loop runs work posted in the same turn the condition became
        // true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The fragment currently in R.id.container, or null when none is there; every helper reads the
     * current step through it.
     */
    private fun step(activity: Activity) = (activity as MailGIMAPActivity).supportFragmentManager.findFragmentById(R.id.container)

    private fun type(activity: Activity, id: Int, text: String) {
        step(activity)!!.requireView().findViewById<EditText>(id).setText(text)
    }

    private fun resultUid(activity: Activity): Long {
        val result = shadowOf(activity).resultIntent.extras!!
        // The extras' class loader is set to the one that loaded ZentavioResult so getParcelable
        // can rebuild that class from the parcel.
        result.classLoader = ZentavioResult::class.java.classLoader
        return result.getParcelable<ZentavioResult>(ZentavioResult.KEY_ZENTAVIO_RESULT)!!.masterAccount.uid.value
    }

    @Test
    fun aMailboxWhoseServersTheBackendKnowsLogsInWithAddressAndPassword() {
        // With the domain's servers registered and the mailbox on those same hosts, address and
        // password alone are enough and no server step appears.
        backend.mailish.knowDomain("mail.example", "imap.mail.example", "smtp.mail.example")
        backend.mailish.addMailbox("anna@mail.example", "secret", "imap.mail.example", "smtp.mail.example")
        val activity = start()

        type(activity, R.id.gimap_edit_email, "anna@mail.example")
        type(activity, R.id.gimap_edit_email_password, "secret")
        (step(activity) as GimapFragment).onNextClicked()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val uid = resultUid(activity)
        // The uid in the result is the one the backend gave the new mail account.
        assertEquals(uid, backend.accountOf("anna@mail.example").uid)
        // The mail-password social authenticator that opens this screen reads the account's uid.
        assertEquals(uid, Uid.Companion.fromBundle(shadowOf(activity).resultIntent.extras!!).value)
        // The mail account is saved on the device.
        assertTrue(store.retriever.retrieve().accounts.any { it.uid.value == uid })
    }

    @Test
    fun anUnknownServerIsAskedForStepByStepThenTheLoginEnds() {
        // No knowDomain call, so the backend has no servers for own.example and the flow has to
        // ask for them.
        backend.mailish.addMailbox("boris@own.example", "secret", "imap.own.example", "smtp.own.example")
        val activity = start()

        type(activity, R.id.gimap_edit_email, "boris@own.example")
        type(activity, R.id.gimap_edit_email_password, "secret")
        (step(activity) as GimapFragment).onNextClicked()
        // Here the first step answers by moving to the IMAP settings fragment instead of
        // finishing.
        waitFor { step(activity) is GimapServerSettingsFragment }

        // The IMAP step starts with the mailbox's login and password; the user gives the host.
        val imap = step(activity) as GimapServerSettingsFragment
        assertEquals("boris@own.example", imap.loginView.text.toString())
        // Only the host is typed; login and password stay as the step prefilled them.
        imap.inputView.setText("imap.own.example")
        imap.submit()
        // submit starts work that ends in a fragment change, so the test polls until the SMTP
        // fragment replaces the IMAP one.
        waitFor { step(activity) is GimapSmtpSettingsFragment }

        // The SMTP step is filled from the IMAP one, its host guessed from the IMAP host.
        val smtp = step(activity) as GimapSmtpSettingsFragment
        // Example: IMAP host imap.own.example yields smtp.own.example here without any typing,
        // matching the SMTP host the mailbox was registered with, so submit goes on unchanged.
        assertEquals("smtp.own.example", smtp.inputView.text.toString())
        smtp.submit()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val uid = resultUid(activity)
        assertEquals(backend.accountOf("boris@own.example").uid, uid)
        // The servers the user gave are kept in the mail account's stash (without the passwords).
        val saved = JSONObject(store.retriever.retrieve().accounts.first { it.uid.value == uid }.stash.get(StashKey.GIMAP_TRACK)!!)
        assertEquals("imap.own.example", saved.getJSONObject("imapSettings").getString("host"))
        assertEquals("smtp.own.example", saved.getJSONObject("smtpSettings").getString("host"))
        // The mailbox password is "secret", so its absence from the whole JSON text shows it was
        // stored under neither settings object.
        assertFalse(saved.toString().contains("secret"))
    }

    @Test
    fun aWrongPasswordOnTheServerStepIsShownThereAndNothingIsSaved() {
        // The mailbox password is "secret" while "wrong" is typed below, and the domain is
        // unknown, so the failure shows up on the IMAP step.
        backend.mailish.addMailbox("boris@own.example", "secret", "imap.own.example", "smtp.own.example")
        val activity = start()
        type(activity, R.id.gimap_edit_email, "boris@own.example")
        type(activity, R.id.gimap_edit_email_password, "wrong")
        (step(activity) as GimapFragment).onNextClicked()
        waitFor { step(activity) is GimapServerSettingsFragment }

        val imap = step(activity) as GimapServerSettingsFragment
        imap.inputView.setText("imap.own.example")
        imap.submit()
        // Waits for the step's view model to publish an error rather than for a fragment change.
        waitFor { imap.viewModel.errorEvent.value != null }

        assertEquals("password.not_matched", imap.viewModel.errorEvent.value!!.errorCode)
        // The error stays on the same step, the activity keeps running and the backend holds no
        // account for the address.
        assertFalse(activity.isFinishing)
        assertTrue(step(activity) is GimapServerSettingsFragment)
        assertEquals(null, backend.accountOf("boris@own.example"))
    }

    @Test
    fun theServersCanBeGivenByHandFromTheFirstStep() {
        // Same mailbox as above, but the servers step is opened with the settings button before
        // anything is sent.
        backend.mailish.addMailbox("boris@own.example", "secret", "imap.own.example", "smtp.own.example")
        val activity = start()
        type(activity, R.id.gimap_edit_email, "boris@own.example")
        type(activity, R.id.gimap_edit_email_password, "secret")

        step(activity)!!.requireView().findViewById<View>(R.id.gimap_button_settings).performClick()
        // One looper pass is enough to reach the IMAP step, which is prefilled from the first
        // step's address.
        shadowOf(Looper.getMainLooper()).idle()
        val imap = step(activity) as GimapServerSettingsFragment
        assertEquals("boris@own.example", imap.loginView.text.toString())
        imap.inputView.setText("imap.own.example")
        // Here the step is advanced by clicking its next button, and the SMTP host is again
        // derived from the IMAP host.
        imap.requireView().findViewById<View>(R.id.gimap_button_next).performClick()
        waitFor { step(activity) is GimapSmtpSettingsFragment }

        assertEquals("smtp.own.example", (step(activity) as GimapSmtpSettingsFragment).inputView.text.toString())
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
