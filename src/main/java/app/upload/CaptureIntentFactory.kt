/*
 * Builds a camera capture intent that writes its photo into a new temp file in the cache's
 * captures folder, exposed through the app's fileprovider authority. pendingPath keeps that file's
 * absolute path, and each successful build overwrites it.
 */
package app.upload

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Makes the camera capture intent of the file chooser and keeps the path of the file it writes.
 */
class CaptureIntentFactory(val context: Context) {
    var pendingPath: String? = null

    fun createUri(file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /**
     * Null when no camera app is there or no file could be created.
     */
    fun buildCaptureIntent(context: Context): Intent? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an activity that handles the capture action, no file is created.
        if (intent.resolveActivity(context.packageManager) == null) return null
        val file = try {
            // mkdirs makes sure the folder exists first; createTempFile adds a unique part between
            // the prefix and the suffix.
            File.createTempFile("capture_", ".jpg", File(context.cacheDir, "captures").apply { mkdirs() })
        } catch (e: IOException) {
            return null
        }
        // This is set only after both early returns are passed, so a null result leaves the
        // previous path in place.
        pendingPath = file.absolutePath
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createUri(file))
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return intent
    }
}
