/*
 * Turns each action of the web screen into an ActivityResult and finishes the activity through
 * ActivityResults.
 */
package util

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import activities.ActivityResults
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.sloth.authsdk.AccountSlabBindAction

/**
 * Ends the auth-SDK web screen: each of its actions as the result code and extras that
 * AuthSdkSlothActivity's contract reads (OK token, 666 close, 392 relogin, CANCELED).
 */
object ButtonBinder {
    fun finishWithResult(activity: Activity, result: ActivityResult) = ActivityResults.finishWithResult(activity, result)

    /**
     * Because the when is an expression, it must cover every action, so a new action fails to
     * compile until it gets a result. Success puts the token, its type and expiry into the extras.
     */
    fun createResult(action: AccountSlabBindAction): ActivityResult = when (action) {
        is AccountSlabBindAction.Success -> ActivityResult(
            Activity.RESULT_OK,
            Intent().putExtras(
                bundleOf(
                    "passport-result-token" to action.accessToken,
                    "passport-result-token-type" to action.tokenType,
                    "passport-result-expires-in" to action.expiresIn,
                )
            )
        )
        is AccountSlabBindAction.Close -> uidResult(666, action.uid)
        is AccountSlabBindAction.Relogin -> uidResult(392, action.uid)
        // Cancelled carries no data intent, only RESULT_CANCELED.
        AccountSlabBindAction.Cancelled -> ActivityResult(Activity.RESULT_CANCELED, null)
    }

    /**
     * Close and Relogin differ only in the result code; both send the account's environment id and
     * uid value.
     */
    private fun uidResult(code: Int, uid: Uid) = ActivityResult(
        code,
        Intent().putExtras(bundleOf("passport-result-environment" to uid.environment.id, "passport-result-uid" to uid.value))
    )
}
