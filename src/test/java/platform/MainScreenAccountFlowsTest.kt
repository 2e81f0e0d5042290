/*
 * Drives the account delegate's phone-binding and login flows end to end under Robolectric. setUp
 * builds real interactors around one shared ExternalActivityResultController, puts an app graph
 * built on that same controller into the process-wide AppRegistry, and creates a PlatformActivity
 * with its screen component. Each test starts a delegate call in an unconfined coroutine and idles
 * the main looper. It then checks the request code the activity was asked to start and answers
 * through screen.onActivityResult. getCompleted is read right after that answer, so the tests rely
 * on the deferred finishing inside onActivityResult.
 */
package platform

import account.AccountDelegateImpl
import account.BindPhoneLauncher
import account.CredentialsStorage
import account.LogoutInteractor
import account.PhoneBindingContext
import account.UpdateAuthInteractor
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import app.api.MetricaReporter
import app.bridge.models.PhoneData
import app.config.AccountConfig
import app.network.UrlLoader
import app.passport.CookieReader
import app.passport.PassportHelper
import com.yandex.go.platform.di.InternalActivityComponent
import com.yandex.go.ui.PlatformActivity
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.impl.PassportApiImpl
import config.DefaultProfile
import graph.AppGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import login.PhonishLoginInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import platform.activity.result.ExternalActivityResultController
import registry.AppRegistry

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MainScreenAccountFlowsTest {
    /**
     * The same instance goes to the interactors, the phone launcher, the delegate and the app
     * graph. Requests the delegate makes and results the screen receives therefore meet in one
     * place.
     */
    private val controller = ExternalActivityResultController()
    private lateinit var activity: PlatformActivity
    private lateinit var screen: InternalActivityComponent
    private lateinit var delegate: AccountDelegateImpl

    private lateinit var storage: CredentialsStorage

    /**
     * Every report is dropped, because these tests assert only on the outcome of each flow.
     */
    private val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) {}
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {}
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Writes uid 42 under KEY_UID in the passport_creds file. commit writes synchronously, so
        // the value is in place before any object built below can read these preferences.
        context.getSharedPreferences("passport_creds", Context.MODE_PRIVATE).edit().putLong("KEY_UID", 42L).commit()
        // The storage opens preferences by name through this lambda, so it uses the same private
        // files the test writes to.
        storage = CredentialsStorage { name -> context.getSharedPreferences(name, Context.MODE_PRIVATE) }
        // The login host reports the production environment, is enabled, and has no account name,
        // email or token. formatMessage returns its input unchanged.
        val config = AccountConfig(DefaultProfile.INSTANCE, object : ui.login.LoginHost {
            override fun attachTo(container: FrameLayout) {}
            override fun getPassportInfo() = Environment.PRODUCTION
            override fun refresh() {}
            override fun getLogin(): String? = null
            override fun isEnabled() = true
            override fun getAccountName(): String? = null
            override fun getEmail(): String? = null
            override fun getToken(): String? = null
            override fun formatMessage(message: String) = message
        }, object : bradenix.BradeNixConfig {
            // Web front URLs all point at WEB_FRONT and no URL set is ever blocked.
            override fun getUrls() = com.yandex.go.features.bradenix.PlatformUrls(WEB_FRONT)
            override fun isBlocked(urls: com.yandex.go.features.bradenix.PlatformUrls?) = false
        })
        val helper = PassportHelper(context, PassportApiImpl(context, null, null), config, metrica)
        val cookies = CookieReader(config)
        // Every load reports success without doing any network work.
        val loader = object : UrlLoader {
            override suspend fun load(url: String): Result<Unit> {
                return Result.success(Unit)
            }
        }
        // One logout interactor is built and shared by the phonish login interactor and the
        // delegate.
        val logout = LogoutInteractor(helper, storage, config, cookies, loader, metrica, controller, controller)
        delegate = AccountDelegateImpl(
            PhoneBindingContext(cookies, storage, helper),
            PhonishLoginInteractor(helper, logout, storage, controller, metrica),
            logout,
            UpdateAuthInteractor(helper, storage, config, loader, metrica),
            BindPhoneLauncher(controller, helper, storage),
            controller,
            helper,
            storage,
            metrica,
        )
        // Set before the activity is built. tearDown clears it again.
        AppRegistry.appComponent = AppGraph(controller, "agent")
        // get() only constructs the activity and does not run it through its lifecycle.
        activity = Robolectric.buildActivity(PlatformActivity::class.java).get()
        // The tests deliver results straight to this component instead of through the activity.
        screen = InternalActivityComponent(activity, null, null, null, null, null, null, 0, null, null)
    }

    companion object {
        private const val WEB_FRONT = "https://front.example.ru/"
    }

    @After
    fun tearDown() {
        // Clears the process-wide registry, so a later test never sees this test's graph and
        // controller.
        AppRegistry.appComponent = null
    }

    /**
     * Starts bindPhone and checks that request 1002 was launched. The returned deferred finishes
     * only when the caller delivers a result for 1002.
     */
    private fun bindPhoneOnTheMainScreen(): Deferred<Result<Unit>> {
        // Unconfined runs the call on this thread up to its first suspension, so the bind request
        // is already queued when the looper is idled.
        val pending = CoroutineScope(Dispatchers.Unconfined).async { delegate.bindPhone(PhoneData("+70000000000", true)) }
        // Runs the posted main-thread work, which starts the queued request on the activity.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1002, Shadows.shadowOf(activity).nextStartedActivityForResult.requestCode)
        return pending
    }

    @Test
    fun phoneBoundOnTheBindScreenCompletesTheWebRequest() {
        val pending = bindPhoneOnTheMainScreen()

        // The result code and request code both have to match the bind request for the waiting
        // call to finish.
        screen.onActivityResult(1002, Activity.RESULT_OK, Intent().putExtra("phone-number", "+70000000000"))

        // getCompleted throws if the deferred is still running, so this also checks that
        // delivering the result finished it synchronously.
        assertTrue(pending.getCompleted().isSuccess)
    }

    @Test
    fun loginLeftOnTheLoginScreenEndsWithNoUser() {
        // Login starts the same way as binding, but under request code 1001.
        val pending = CoroutineScope(Dispatchers.Unconfined).async { delegate.login() }
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1001, Shadows.shadowOf(activity).nextStartedActivityForResult.requestCode)

        // A cancelled result carries no intent.
        screen.onActivityResult(1001, Activity.RESULT_CANCELED, null)

        val result = pending.getCompleted()
        assertTrue(result.isSuccess)
        // Leaving the login screen is not an error: the result succeeds and holds null.
        assertNull(result.getOrNull())
    }

    @Test
    fun leavingTheBindScreenFailsTheRequest() {
        val pending = bindPhoneOnTheMainScreen()

        screen.onActivityResult(1002, Activity.RESULT_CANCELED, null)

        // Unlike a cancelled login, a cancelled binding fails the deferred, and the exception
        // message is compared word for word.
        assertEquals("User cancelled phone binding", pending.getCompleted().exceptionOrNull()?.message)
    }
}
