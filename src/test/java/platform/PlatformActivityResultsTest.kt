/*
 * setUp installs a fresh graph and runs the activity fully through setup, then idles the looper
 * before and after so the posted work has settled. The test waits on request code 7 before
 * starting it, starts it, checks that the activity launched it without completing the waiter, then
 * feeds a result back. tearDown destroys the activity, clears the registry and cancels the
 * deeplink observer job held in a static field. These steps keep process-wide state from leaking
 * into the next test.
 */
package platform

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.wiring.AppComponent
import com.yandex.go.ui.PlatformActivity
import graph.AppGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import platform.activity.result.ExternalActivityResultController
import registry.AppRegistry

/** A request queued on the app-wide result controller is started by the main screen, which hands the result back. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PlatformActivityResultsTest {
    /**
     * Kept as the controller rather than the activity, so tearDown can drive pause, stop and
     * destroy.
     */
    private lateinit var screen: ActivityController<PlatformActivity>

    @Before
    fun setUp() {
        // The app graph (with its request queue) is process-wide and may still be collected by an earlier test's screen.
        AppRegistry.appComponent = AppGraph(ExternalActivityResultController(), "agent")
        // The analytics SDK's start, posted to the main thread, hands out the install's uuid the screen's push workers send.
        shadowOf(Looper.getMainLooper()).idle()
        // setup() runs create, start and resume, so the screen is live before any request is
        // queued.
        screen = Robolectric.buildActivity(PlatformActivity::class.java).setup()
        // Flushes the main-thread work the screen posted while it was starting.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // The guard covers a setUp that failed before the screen was built.
        if (::screen.isInitialized) screen.pause().stop().destroy()
        AppRegistry.appComponent = null
        // The deeplink handler's intent observer is shared per process: end the one this screen started.
        val observer = deeplink.DeeplinkHandler::class.java.getDeclaredField("observerJob").apply { isAccessible = true }
        (observer.get(null) as Job?)?.cancel()
        // Clearing the field means the next test does not find this test's cancelled job.
        observer.set(null, null)
    }

    @Test
    fun resultOfARequestStartedOnTheMainScreenReachesItsAwaiter() {
        val results = AppComponent.getResultController()
        // Unconfined runs awaitResult up to its suspension right here, so the waiter for code 7
        // exists before the request is sent.
        val pending = CoroutineScope(Dispatchers.Unconfined).async { results.awaitResult(7) }
        results.startActivityForResult(Intent("test.action.PICK"), 7)
        // Idling lets the screen take the queued request and start it.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = screen.get()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        // Starting the request alone must not complete the waiter. Only a delivered result does.
        assertFalse(pending.isCompleted)

        // receiveResult finds the request code 7 by the started intent and delivers the result for
        // it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("picked", "item-3"))

        // getCompleted throws if the waiter is still pending, so delivery must have completed it
        // synchronously.
        val result = pending.getCompleted()
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("item-3", result.data.getStringExtra("picked"))
    }
}
