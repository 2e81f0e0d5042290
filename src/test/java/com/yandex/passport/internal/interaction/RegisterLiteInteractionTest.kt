/*
 * Runs lite and full registration against an AccountBackend started by the test, through a
 * ZentavioLoginHelper whose LoginController saves accounts into an AccountsSaverTest store.
 * helper() starts the backend and builds the client chain with every URL pointing at it. Each test
 * calls helper() once, before it touches the backend. A success is checked by matching the new
 * account's master token to its uid on the backend and by finding that uid in the store. A refusal
 * is checked by the backend's error code, which arrives through a callback queue, the
 * interaction's LiveData or the step's error event.
 */
package com.yandex.passport.internal.interaction

import backendstub.AccountBackend
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import android.os.Looper
import com.yandex.passport.internal.ui.domik.litereg.username.UsernameViewModel
import org.robolectric.Shadows.shadowOf
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.helper.ZentavioLoginHelper
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.ZentavioErrors
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Registration through the stand-in backend: the account made is saved on the device, a refusal comes back as the backend's error. */
@RunWith(RobolectricTestRunner::class)
class RegisterLiteInteractionTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Supplies the updater, retriever and reporter that the AccountsSaver writes through, and is
     * read back to find saved accounts.
     */
    private val store = AccountsSaverTest()
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()

    /** The login helper, its requests sent to the stand-in backend. */
    private fun helper(): ZentavioLoginHelper {
        // Starting the backend here is why each test must call helper() once before it uses the
        // backend.
        val url = backend.start()
        // Every URL getter returns the backend's URL, whatever environment or id is passed in.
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
        // Client credentials for PRODUCTION, the environment the tracks' filter uses.
        val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
        val chooser = ClientChooser(OkHttpClient(), urls, properties)
        // The AccountsSaver is built from the store's parts, so a registered account becomes
        // visible through store.retriever.
        val controller = LoginController(chooser, AccountsSaver(store.updater, store.retriever, store.reporter), properties,
            PassportDatabaseHelper(RuntimeEnvironment.getApplication()), EventReporter2(AnalyticsTracker { _, _ -> }), urls,
            BackendParser(null, null), unused(), unused(), unused())
        // ZentavioLoginHelper shares the chooser and the properties with the controller.
        return ZentavioLoginHelper(chooser, properties, controller, unused(), unused())
    }

    @Test
    fun freeLoginIsRegisteredAndSavedTakenOneFails() {
        val outcomes = LinkedBlockingQueue<Any>()
        // The result callback and the error callback feed one queue, so each poll takes the next
        // outcome of either kind.
        val interaction = RegisterLiteInteraction(helper(), { _, result -> outcomes.put(result) }, { _, error -> outcomes.put(error) })
        backend.addAccount("taken@mail.example", "secret")
        // Each call opens a new backend track, so the two registrations don't share a track.
        fun track(login: String) =
            ZentavioTrack(loginProperties, backend.newTrack(), login, "pass-1", null, null, null, true, null, null, "Ivan", "Petrov", null)

        interaction.start(track("ivan@mail.example"))
        // The cast fails the test if the first outcome is an error or if nothing arrives within 10
        // seconds.
        val account = (outcomes.poll(10, TimeUnit.SECONDS) as ZentavioResult).masterAccount
        // The backend reports which uid owns the master token, and that must be the uid of the
        // saved account.
        assertEquals(backend.masterTokenOwner(account.masterToken.value), account.uid.value)
        assertEquals(account.uid, store.retriever.retrieve().getAccountByUid(account.uid)?.uid)

        interaction.start(track("taken@mail.example"))
        // The refusal arrives as an Exception whose message is the backend's error code.
        assertEquals("login.not_available", (outcomes.poll(10, TimeUnit.SECONDS) as Exception).message)
    }

    /** The full registration's last step: refused until the track's number is confirmed, then the account is made and saved. */
    @Test
    fun fullRegistrationNeedsAConfirmedNumber() {
        val results = mutableListOf<ZentavioResult>()
        // The result callback collects results into a list, while errors go to the interaction's
        // errorLiveData.
        val interaction = RegistrationInteraction(helper(), ZentavioErrors(), { _: RegTrack, result: ZentavioResult -> results += result })
        val trackId = backend.newTrack()
        val track = RegTrack(loginProperties, trackId, "maria", "pass-2", "+70001234567", null, null, null, null,
            RegTrack.RegTrackType.REGISTRATION, "Maria", "Ivanova", null, null, false, false)

        // The asserts follow register without any waiting, so they rely on its outcome being set
        // by the time it returns.
        interaction.register(track)
        assertEquals("phone.not_confirmed", interaction.errorLiveData.value?.errorCode)
        // Confirming the number on the backend's track is what lets the second attempt through.
        backend.track(trackId).phoneConfirmed = true
        interaction.register(track)
        // single() also proves that the refused attempt produced no result.
        val account = results.single().masterAccount
        assertEquals(backend.masterTokenOwner(account.masterToken.value), account.uid.value)
        assertEquals(account.uid, store.retriever.retrieve().getAccountByUid(account.uid)?.uid)
    }

    /** The lite username step's registration: a taken login comes back to the step as its error, and the progress stops. */
    @Test
    fun theUsernameStepShowsATakenLogin() {
        // The second collaborator comes from unused(), so the registration path taken here must
        // not touch it.
        val step = UsernameViewModel(helper(), unused(), ZentavioStatefulReporter(AnalyticsTracker { _, _ -> }))
        backend.addAccount("taken@mail.example", "secret")
        val track = ZentavioTrack(loginProperties, backend.newTrack(), "taken@mail.example", "pass-1", null, null, null, true, null, null,
            "Ivan", "Petrov", null)

        // Registration runs through the step's own interaction, so the step's LiveData receives
        // the error.
        step.registrationInteraction.register(track)
        // Waits up to 10 seconds for both the error event and the end of loading.
        val deadline = System.currentTimeMillis() + 10_000
        // Loading counts as ended only when it is false, so a null value also keeps the loop
        // going.
        while ((step.errorCodeEvent.value == null || step.registrationInteraction.loadingLiveData.value != false) &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Runs the work posted to the main looper, which is where the LiveData updates happen
            // under Robolectric.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("login.not_available", step.errorCodeEvent.value?.errorCode)
        assertEquals(false, step.registrationInteraction.loadingLiveData.value)
    }

    /** A collaborator lite registration never calls. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        // Reads the JVM's Unsafe singleton by reflection; the field is private, hence
        // isAccessible.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates a T without running any constructor, so all its fields keep
        // their default values; reified T supplies the class at runtime.
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
