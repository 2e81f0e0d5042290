/*
 * The input is Unit, and createIntent returns the same Intent on every launch, ignoring the
 * context. parseResult wraps the raw code without interpreting it, so RESULT_OK (-1) and
 * RESULT_CANCELED (0) reach the caller as plain numbers.
 */
package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Starts the given intent for a result and hands back the result code and data. */
class IntentContract(private val intent: Intent) : ActivityResultContract<Unit, IntentResult>() {

    override fun createIntent(context: Context, input: Unit): Intent = intent

    override fun parseResult(resultCode: Int, intent: Intent?): IntentResult =
        IntentResult(IntentResult.Code(resultCode), intent)
}
