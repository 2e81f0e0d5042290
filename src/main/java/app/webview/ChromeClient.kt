/*
 * Customises WebView chrome by handling three events. Closing a window steps back through the page
 * loader's WebView stack. A file chooser request builds an image picker with an optional camera
 * capture. A geolocation prompt is answered by comparing the origin's host with the configured
 * one. The close handler reaches the stack only by casting parent to CallbackAdapter and its
 * target to WebContentScreen. Both casts must hold, or a ClassCastException is thrown. The file
 * chooser stores the WebView callback on the FileChooserController, starts the activity and then
 * calls awaitResult in the given scope.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.di.CallbackAdapter
import app.di.WebContentScreen
import app.core.AppCredentials
import app.upload.FileChooserController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import urls.UrlUtils

/**
 * WebChromeClient that handles closed windows, geolocation prompts and file choosers.
 */
class ChromeClient(
        private val appCredentials: AppCredentials,
        private val scope: CoroutineScope,
        private val fileChooser: FileChooserController,
        private val permissionProvider: PermissionProvider,
        private val parent: ChooserListener
) : WebChromeClient() {
    /**
     * Declares no members; onCloseWindow relies on the instance also being a CallbackAdapter.
     */
    interface ChooserListener

    /**
     * Returns whether the custom file chooser may be shown instead of the default one.
     */
    fun interface PermissionProvider {
        suspend fun requestPermission(): Boolean
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        // A null window ends handling right after the superclass call.
        val view = window ?: return
        (parent as CallbackAdapter).target
                .let { it as WebContentScreen }
                .pageLoader
                .controller
                .let {
                    // Search the stack from its top
                    val that = it.stack.reversed()
                        .firstOrNull { entry -> entry.webView === view }

                    // The closed WebView is not on the stack; it is logged and the stack is left
                    // unchanged.
                    if (null == that) {
                        Log.wtf(
                            "WebViewStack",
                            "handleBackPressedAtView: target webView not found on stack!"
                        )
                        return
                    }

                    with(that.webView) {
                        // With history in the closed WebView, handling only navigates back and
                        // never touches the stack.
                        if (canGoBack()) {
                            goBack()
                        } else {
                            // An entry that is already current is left alone, so a WebView is not
                            // reset while it is showing.
                            if (!(that == it.current)) {
                                // The url value is ignored, and the block runs even when it is
                                // null, resetting the WebView before its entry is shown.
                                url.also { _ ->
                                    it.resetWebView(this)
                                    it.showEntry(that)
                                }
                            }
                        }
                    }
                }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        var storagePermissionGranted = false
        // Only a result delivered before launch returns is taken into account
        scope.launch {
            storagePermissionGranted = permissionProvider.requestPermission()
        }
        if (!storagePermissionGranted) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        } else {
            // Handed to the controller before the chooser activity starts.
            fileChooser.filePathCallback = filePathCallback

            // Camera capture intent offered as an initial choice; null if no file could be created
            val chooser: Intent? = fileChooser.captureIntentFactory.run {
                buildCaptureIntent(context)
            }

            val takeFile = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                type = "image/*"

                if (fileChooserParams.acceptTypes.size > 1) {
                    putExtra(
                            Intent.EXTRA_MIME_TYPES,
                            fileChooserParams.acceptTypes
                    )
                }
            }

            // Gives a one-element array when a capture intent exists, otherwise an empty array,
            // since EXTRA_INITIAL_INTENTS takes an array.
            val initialIntents = chooser
                ?.let { listOf(chooser) }
                .orEmpty()
                .toTypedArray()

            val content = Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, takeFile)
                putExtra(Intent.EXTRA_TITLE, fileChooserParams.title)
                putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents)
            }

            val chooserIntent = Intent.createChooser(content, fileChooserParams.title)
            // The result comes back to the controller's activity under request code 999.
            fileChooser.activity.startActivityForResult(chooserIntent, 999)
            scope.launch {
                fileChooser.awaitResult()
            }
            // Returning true means WebView expects this app to deliver a value to
            // filePathCallback.
            return true
        }
    }

    // Geolocation is granted, and retained, only for the host of the app credentials
    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) = UrlUtils.host(origin).let {
        (appCredentials.host == it)
    }.let {
        // Both allow and retain take the host comparison result, so a different host is denied and
        // the denial is not retained.
        callback.invoke(origin, it, it)
    }

    /**
     * No state is kept for the prompt, so hiding it needs no action.
     */
    override fun onGeolocationPermissionsHidePrompt() = Unit
}
