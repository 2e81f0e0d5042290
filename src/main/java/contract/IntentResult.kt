/*
 * Both are data classes, so two results with equal code values and equal data compare equal.
 */
package contract

import android.content.Intent

/** What an activity started for a result gave back: its result code and data. */
data class IntentResult(val code: Code, val data: Intent?) {
    data class Code(val value: Int)
}
