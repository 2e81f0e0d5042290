/*
 * An activity result contract that launches the fixed intent given at construction and turns the
 * returned code and data into a LoginRouterResult.
 */
package browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.internal.ui.router.LoginRouterResult
import com.yandex.passport.internal.ui.router.ResultCode

/**
 * Opens the given intent (an external browser) for a result and hands back what it returned.
 */
class BrowserIntentContract(private val intent: Intent) : ActivityResultContract<Unit, LoginRouterResult?>() {

    /**
     * The context and the Unit input are unused, so every launch starts the same Intent object.
     */
    override fun createIntent(context: Context, input: Unit): Intent = intent

    override fun parseResult(resultCode: Int, intent: Intent?): LoginRouterResult {
        val code = when (resultCode) {
            Activity.RESULT_OK -> ResultCode.Ok
            Activity.RESULT_CANCELED -> ResultCode.Canceled
            else -> ResultCode.Other(resultCode)
        }
        // Codes other than OK and CANCELED are kept in ResultCode.Other, and the returned data
        // intent may be null.
        return LoginRouterResult(code, intent)
    }
}
