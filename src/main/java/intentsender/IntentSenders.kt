package intentsender

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest

/**
 * Wraps the sender into the request that an activity-result launcher starts.
 */
fun IntentSender.filledForColors(): IntentSenderRequest = IntentSenderRequest.Builder(this).build()
