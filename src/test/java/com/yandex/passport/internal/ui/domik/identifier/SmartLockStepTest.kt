/*
 * Drives the login wizard activity under Robolectric with a process-wide component built from
 * dynamic proxies, then hands the router a finished login and checks what reaches the credential
 * saver and what the activity returns. start() installs the global component, and its
 * createZentavioComponent answer builds the router and stores it in the router field, so router
 * can be used only after start(). Each test calls router.showResult and idles the main looper. It
 * then reads the credentials that the overriding SmartLockDelegate collected in saved, and the
 * account that endedWith() pulls from the finishing activity's result.
 */
package com.yandex.passport.internal.ui.domik.identifier

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.experiments.FrozenExperiments
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.social.SmartLock
import com.yandex.passport.internal.social.SmartLockDelegate
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities
import com.yandex.passport.internal.ui.domik.ZentavioActivity
import com.yandex.passport.internal.ui.domik.ZentavioDesign
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.EnumSet

/** A password login ends the wizard through the Smart Lock step, which saves the login and password first. */
@RunWith(RobolectricTestRunner::class)
class SmartLockStepTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Both reporters get trackers that drop every event, so analytics calls finish without any
     * side effect.
     */
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val reporter = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
    /**
     * Accounts are filtered to the production environment, which is the same environment
     * loggedIn() creates its account in.
     */
    private val properties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    /**
     * Filled only by the saveCredentials override. It starts empty in each test because JUnit
     * builds a new instance of the class for every test method.
     */
    private val saved = mutableListOf<SmartLock.Credentials>()
    /**
     * Assigned inside zentavio(), which runs only when the activity asks the global component for
     * its wizard component during start(). Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var router: ZentavioRouter

    /** Smart Lock stand-in that keeps what it is given. */
    private val smartLock = object : SmartLockDelegate(events, context) {
        override fun saveCredentials(activity: FragmentActivity, listener: Listener, credentials: SmartLock.Credentials) {
            // Records the credentials and reports success to the listener synchronously, with no
            // platform call.
            saved.add(credentials)
            listener.onSmartLockSaveResult(true)
        }
    }

    @After
    fun tearDown() {
        // Clears the process-wide component so the next test's start() installs its own proxies.
        PassportDi.passportProcessGlobalComponent = null
    }

    /**
     * Answers the wizard's component requests by method name. Any method that is not listed
     * returns null.
     */
    private fun zentavio(dependencies: ZentavioDependencies): ZentavioComponent {
        // Arguments from unused() are instances created without constructors. The router gets real
        // values only for what the activity's dependencies supply, plus the shared reporter and
        // events.
        router = ZentavioRouter(context, dependencies.commonViewModel, unused<FlagRepository>(), dependencies.loginProperties, reporter,
            dependencies.accountsRetriever, events, unused())
        // The wizard opens on the identifier step, whose view model gets only what opening it touches.
        val identifier = IdentifierViewModel(unused(), events, unused(), unused(), unused(), unused(), unused(), reporter, router,
            unused(), unused(), unused(), unused(), unused(), unused())
        // Calls are matched by name only. A new ZentavioDesign and a new EmptyIdentifierViewModel
        // are built on each call, while router and identifier are shared across calls.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZentavioComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getZentavioRouter" -> router
                "getFrozenExperiments" -> dependencies.frozenExperiments
                "getZentavioDesignProvider" -> ZentavioDesign(dependencies.frozenExperiments)
                "newIdentifierViewModel" -> identifier
                "newIdentifierSmartLockViewModel" -> EmptyIdentifierViewModel()
                else -> null
            }
        } as ZentavioComponent
    }

    /**
     * Installs the global component, runs the wizard activity through its whole create-to-resume
     * lifecycle, and drains the main looper so that posted start-up work has run before the test
     * acts.
     */
    private fun start(): ZentavioActivity {
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            when (method.name) {
                "createZentavioComponent" -> zentavio(args[0] as ZentavioDependencies)
                "getStatefulReporter" -> reporter
                "getEventReporter" -> events
                "getSmartLockDelegate" -> smartLock
                else -> null
            }
        } as PassportProcessGlobalComponent
        // Counted down only after the component is assigned, so code that awaits this latch reads
        // the installed component.
        PassportDi.latch.countDown()
        val intent = ZentavioActivity.createIntent(context, properties, FrozenExperiments(emptyMap(), false, false),
            AccountList(ArrayList<Any>()))
        val activity = Robolectric.buildActivity(ZentavioActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Builds a finished-login result whose account is parsed from a user-info JSON body with uid 7
     * and the given primary alias type. The tests pass 1 for the case that saves and 10 for the
     * case that saves nothing.
     */
    private fun loggedIn(aliasType: Int): ZentavioResult {
        val body = "{\"uid\":7,\"display_name\":\"olga\",\"login\":\"olga\",\"primary_alias_type\":$aliasType,\"avatar_url\":\"https://avatars/7\"}"
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken("token-7"), UserInfo.UserInfoFactory.create(body, null, 0L),
            Stash(emptyMap()), null)
        return ZentavioResultImpl(account, null, 1, null, null, EnumSet.noneOf(FinishRegistrationActivities::class.java))
    }

    /**
     * Checks that the activity is closing with RESULT_OK and returns the account parcelled into
     * its result intent. The !! operators make a missing extra or a missing result fail the test
     * with a NullPointerException.
     */
    private fun endedWith(activity: ZentavioActivity): MasterAccount {
        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        return shadow.resultIntent.extras!!.getParcelable<ZentavioResult>(ZentavioResult.KEY_ZENTAVIO_RESULT)!!.masterAccount
    }

    @Test
    fun aPasswordLoginSavesTheLoginAndPasswordThenEndsTheWizard() {
        val activity = start()
        val result = loggedIn(1)

        // The saved credentials draw on both inputs: the username comes from the account name, the
        // password from this track, and the avatar from the user-info body.
        router.showResult(AuthTrack.Companion().create(properties, null).withLogin("olga").withPassword("secret"), result)
        // Runs any work showResult posted to the main looper before the assertions read the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, saved.size)
        assertEquals(result.masterAccount.getAccountName(), saved[0].username)
        assertEquals("secret", saved[0].password)
        assertEquals("https://avatars/7", saved[0].avatarUri.toString())
        // The wizard must return the same account it was handed, uid 7.
        assertEquals(result.masterAccount.uid, endedWith(activity).uid)
    }

    @Test
    fun aPhonishAccountHasNoCredentialsToSave() {
        val activity = start()
        val result = loggedIn(10)

        // Uses the same track shape as the first test, but the account's primary alias type is 10
        // and the login is a phone number. The save must be skipped while the result still comes
        // back.
        router.showResult(AuthTrack.Companion().create(properties, null).withLogin("+70001112233").withPassword("secret"), result)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(saved.isEmpty())
        assertEquals(result.masterAccount.uid, endedWith(activity).uid)
    }

    /**
     * Returns a T allocated by sun.misc.Unsafe.allocateInstance. This skips every constructor and
     * initializer, so all its fields hold null, zero or false. The reified T lets each call site
     * infer the class.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        // theUnsafe is a private static field, hence the reflective read with isAccessible set.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
