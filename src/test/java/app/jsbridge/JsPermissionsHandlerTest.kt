/*
 * Drives JsPermissionsHandler.requestLocationPermission from a coroutine and answers its system
 * prompts by hand through the activity component's result callbacks. setUp installs an app graph
 * into AppRegistry, which tearDown clears. It then builds a PlatformActivity and an
 * InternalActivityComponent whose activity-result controller the handler is given. Each test
 * starts the request and idles the main looper so the permission prompt is recorded. It then feeds
 * a permission result back and checks whether location settings are opened and which Boolean the
 * request ends with.
 */
package app.jsbridge

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.yandex.go.platform.di.InternalActivityComponent
import com.yandex.go.ui.PlatformActivity
import graph.AppGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import platform.activity.result.ExternalActivityResultController
import registry.AppRegistry

/**
 * The opt-in covers Deferred.getCompleted, which kotlinx.coroutines marks as experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class JsPermissionsHandlerTest {
    private lateinit var activity: PlatformActivity
    private lateinit var screen: InternalActivityComponent
    private lateinit var handler: JsPermissionsHandler

    @Before
    fun setUp() {
        // AppRegistry.appComponent is global state. It is set before the activity is built and
        // reset in tearDown so later tests don't see this graph.
        AppRegistry.appComponent = AppGraph(ExternalActivityResultController(), "agent")
        activity = Robolectric.buildActivity(PlatformActivity::class.java).get()
        screen = InternalActivityComponent(activity, null, null, null, null, null, null, 0, null, null)
        val results = screen.activityResultController
        // The component's activity-result controller fills both result parameters, so the results
        // the tests feed through screen.onRequestPermissionsResult and screen.onActivityResult
        // reach this handler.
        handler = JsPermissionsHandler(activity, activity.packageName, results, results, screen.clientConfig, screen.clientConfig)
    }

    @After
    fun tearDown() {
        AppRegistry.appComponent = null
    }

    private fun setLocationEnabled(enabled: Boolean) {
        // The shadow of LocationManager lets the test decide whether location is on, both before
        // the request and before the settings screen returns.
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        Shadows.shadowOf(manager).setLocationEnabled(enabled)
    }

    private fun requestOnTheMainScreen(): Deferred<Boolean> {
        // Dispatchers.Unconfined runs the coroutine on this thread up to its first suspension, so
        // the permission request is issued before async returns. Idling the main looper then runs
        // anything the handler posted.
        val pending = CoroutineScope(Dispatchers.Unconfined).async { handler.requestLocationPermission() }
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        return pending
    }

    @Test
    fun grantedPermissionWithLocationOffOpensTheLocationSettingsAndReadsThemOnReturn() {
        setLocationEnabled(false)
        val pending = requestOnTheMainScreen()
        assertEquals(JsPermissionsHandler.REQUEST_LOCATION_PERMISSION, Shadows.shadowOf(activity).lastRequestedPermission.requestCode)

        // Only the first of the two permissions is granted. The test expects that to be enough for
        // the handler to go on and check whether location is on.
        screen.onRequestPermissionsResult(
            JsPermissionsHandler.REQUEST_LOCATION_PERMISSION,
            JsPermissionsHandler.LOCATION_PERMISSIONS,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED),
        )
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        // Location is off, so the handler is expected to start the system location settings screen
        // for a result instead of answering.
        val started = Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(JsPermissionsHandler.REQUEST_LOCATION_SETTINGS, started.requestCode)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.action)
        // The request stays suspended while the settings screen is open.
        assertFalse(pending.isCompleted)

        // Location is switched on before the settings result arrives, and the result code is
        // RESULT_CANCELED. The answer must come from the location state read on return, not from
        // the result code.
        setLocationEnabled(true)
        screen.onActivityResult(JsPermissionsHandler.REQUEST_LOCATION_SETTINGS, Activity.RESULT_CANCELED, null)
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        // getCompleted throws if the Deferred is not done, so this line also checks that the
        // request finished.
        assertTrue(pending.getCompleted())
    }

    @Test
    fun permissionRefusedOnTheMainScreenAnswersNoWithoutTouchingTheSettings() {
        setLocationEnabled(true)
        val pending = requestOnTheMainScreen()
        assertEquals(JsPermissionsHandler.REQUEST_LOCATION_PERMISSION, Shadows.shadowOf(activity).lastRequestedPermission.requestCode)

        // Both permissions are denied, so the request should end with false while location is
        // already on.
        screen.onRequestPermissionsResult(
            JsPermissionsHandler.REQUEST_LOCATION_PERMISSION,
            JsPermissionsHandler.LOCATION_PERMISSIONS,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED),
        )
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        assertFalse(pending.getCompleted())
        // generateSequence keeps taking started activities until the shadow returns null. It
        // collects every request code so that none of them can be the settings request.
        val started = generateSequence { Shadows.shadowOf(activity).nextStartedActivityForResult }.map { it.requestCode }.toList()
        assertFalse(JsPermissionsHandler.REQUEST_LOCATION_SETTINGS in started)
    }
}
