/*
 * Drives two system round trips. requestLocationPermission asks for the permission when neither
 * location permission is held, then hands off to tryToEnableGeolocation. tryToEnableGeolocation
 * opens the location settings screen if location is off and waits for it to close. Permission
 * answers come back through permissionResults and the settings return through resultAwaiter, each
 * matched by its own request code.
 */
package app.jsbridge

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import cd.ClientConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import permissions.PermissionsHandler
import platform.activity.result.ActivityLauncher
import platform.activity.result.ActivityResultAwaiter

/**
 * The page's location calls: asks for the location permission, then for location to be switched
 * on in the system settings.
 */
class JsPermissionsHandler(
    private val context: Context,
    val packageName: String,
    private val launcher: ActivityLauncher,
    private val resultAwaiter: ActivityResultAwaiter,
    private val permissionRequester: ClientConfig,
    private val permissionResults: ClientConfig,
) : PermissionsHandler {

    /** True when location is on; else opens the location settings and checks again on return. */
    suspend fun tryToEnableGeolocation(): Boolean {
        if (isLocationEnabled()) {
            return true
        }
        launcher.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS)
        // The settings screen's result is not inspected; what counts is whether location is on
        // once the user returns.
        resultAwaiter.awaitResult(REQUEST_LOCATION_SETTINGS)
        return isLocationEnabled()
    }

    /** True when the location permission is (or becomes) granted and location is on. */
    suspend fun requestLocationPermission(): Boolean {
        if (!hasLocationPermission()) {
            val result = coroutineScope {
                // Subscribed before asking, so an answer that comes at once is not missed.
                val answer = async(start = CoroutineStart.UNDISPATCHED) {
                    permissionResults.awaitPermissionResult(REQUEST_LOCATION_PERMISSION)
                }
                permissionRequester.requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION_PERMISSION)
                answer.await()
            }
            // A single grant, fine or coarse, is enough. An empty grantResults, as Android gives
            // when the request is interrupted, counts as refused.
            if (result.grantResults.none { it == PackageManager.PERMISSION_GRANTED }) {
                return false
            }
        }
        // Reached both when the permission was already held and when it was just granted, so a
        // true answer also requires location to be on.
        return tryToEnableGeolocation()
    }

    /**
     * Either permission counts, so coarse alone is enough to skip the request.
     */
    private fun hasLocationPermission(): Boolean = LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun isLocationEnabled(): Boolean {
        // A missing location service reads as off.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return manager != null && LocationManagerCompat.isLocationEnabled(manager)
    }

    companion object {
        /**
         * Separate request codes keep the permission answer and the settings return from being
         * matched to the wrong awaiter.
         */
        const val REQUEST_LOCATION_PERMISSION = 3101
        const val REQUEST_LOCATION_SETTINGS = 3102
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }
}
