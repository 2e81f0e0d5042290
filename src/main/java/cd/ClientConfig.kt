/*
 * Bridges activity permission requests to coroutines. A request goes to the activity, its result
 * is pushed into a shared flow, and a waiting coroutine takes the first result whose request code
 * matches.
 */
package cd

import android.app.Activity
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * The main screen's runtime-permission requests: asks on the activity, and lets a caller suspend
 * until the answer for its request code comes back through onRequestPermissionsResult.
 */
class ClientConfig(private val activity: Activity) {

    class PermissionResult(val requestCode: Int, val permissions: Array<out String>, val grantResults: IntArray)

    /**
     * The flow keeps no replay, so a result that arrives while nobody awaits is lost.
     * awaitPermissionResult must already be suspended when the result comes back.
     */
    private val results = MutableSharedFlow<PermissionResult>(extraBufferCapacity = 32)

    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    suspend fun awaitPermissionResult(requestCode: Int): PermissionResult =
        results.first { it.requestCode == requestCode }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // tryEmit never suspends. When the 32 extra buffer slots are full for a slow collector, it
        // returns false and the result is dropped.
        results.tryEmit(PermissionResult(requestCode, permissions, grantResults))
    }
}
