/*
 * Turns an activity result into the URIs handed to a web file-chooser callback. handleResult
 * suspends until the result arrives, then calls uploadCallback once and clears it. A result that
 * is not OK sends null. An intent with neither clip data nor a data string falls back to the file
 * in CaptureIntentFactory's pendingPath; otherwise the URIs come from the intent.
 */
package app.upload

import android.content.ClipData
import android.net.Uri
import android.view.ContextThemeWrapper
import android.webkit.ValueCallback
import platform.activity.result.ActivityLauncher
import platform.activity.result.ActivityResultAwaiter
import java.io.File

class FileChooserController(wrapper: ContextThemeWrapper,
                            val activityStarter: ActivityLauncher,
                            val activityResultListener: ActivityResultAwaiter) {
    private val componentDispatcher = AccountSlabBindAction(wrapper)
    var uploadCallback: ValueCallback<Array<Uri>>? = null
    private val fileUriSource = CaptureIntentFactory(wrapper)
    val captureIntentFactory: CaptureIntentFactory get() = fileUriSource
    val activity: ActivityLauncher get() = activityStarter
    /**
     * This property delegates to uploadCallback, so reading or setting it reads or sets that same
     * callback.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? by ::uploadCallback

    suspend fun awaitResult() = handleResult()

    suspend fun handleResult() {
        // Suspends until the awaiter reports the result for request code 999.
        val activityResult = activityResultListener.awaitResult(999)

        if (!activityResult.isOk()) {
            uploadCallback?.onReceiveValue(null)
            uploadCallback = null
        } else {
            val intent = activityResult.data
            val clipUri = intent?.dataString
            val clipData = intent?.clipData

            // No picked content in the result intent: fall back to the captured file
            if (clipData == null && clipUri == null) {
                fileUriSource.handleResult { uris ->
                    uploadCallback?.onReceiveValue(uris)
                    uploadCallback = null
                }
            } else {
                componentDispatcher.handleMediaResult(clipData, clipUri) { uris ->
                    uploadCallback?.onReceiveValue(uris)
                    uploadCallback = null
                }
            }
        }
    }

    private fun CaptureIntentFactory.handleResult(callback: (Array<Uri>?) -> Unit) {
        // A captured file that is missing or empty gives length 0, so null is sent. pendingPath is
        // cleared after the callback so a later result cannot reuse it.
        val uris = pendingPath?.let {
            val file = File(it)
            val fileUri = createUri(file)
            val size = file.length()
            if (size != 0L) arrayOf(fileUri) else null
        }
        callback(uris)
        pendingPath = null
    }

    private fun AccountSlabBindAction.handleMediaResult(clipData: ClipData?,
                                                        clipUri: String?,
                                                        callback: (Array<Uri>?) -> Unit) {
        // Clip data wins over the data string, and clip data with zero items yields null rather
        // than an empty array.
        val uris = when {
            clipData != null -> {
                val newUris = ArrayList<Uri>()
                for (i in 0 until clipData.itemCount) {
                    newUris.add(clipData.getItemAt(i).uri)
                }
                if (newUris.isEmpty()) null else newUris.toTypedArray()
            }
            clipUri != null -> {
                // A single parsed URI is delivered as a one-element array.
                val singletonList = listOf(Uri.parse(clipUri))
                singletonList.run {
                    if (isEmpty()) null else toTypedArray()
                }
            }
            else -> null
        }

        callback(uris)
    }
}
