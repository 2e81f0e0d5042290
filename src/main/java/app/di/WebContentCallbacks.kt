/*
 * Answers whether external storage may be read and, when it may not, starts the platform
 * permission request. The answer reflects the state before any request: a missing grant returns
 * false at once. The user's later choice arrives through the activity's permission result callback
 * with REQUEST_CODE, not through this call.
 */
package app.di

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.webview.ChromeClient

/**
 * The web content screen's answer to the chrome client's storage question before it shows its own
 * file chooser: granted already, or asked of the user now (the platform chooser serves this time).
 */
class WebContentCallbacks(private val screen: WebContentScreen) : ChromeClient.PermissionProvider {
    override suspend fun requestPermission(): Boolean {
        val granted = ContextCompat.checkSelfPermission(
            screen.context, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            // The lifecycle owner must be an Activity; otherwise the cast throws before any
            // request is made.
            ActivityCompat.requestPermissions(
                screen.activityComponent.lifecycleOwner as Activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE
            )
        }
        return granted
    }

    companion object {
        /**
         * This code lets the activity's permission result callback tell this request apart from
         * others.
         */
        const val REQUEST_CODE = 998
    }
}
