/*
 * Opens a URL in an external browser and suspends until that activity reports back. It registers a
 * result launcher on the slab's activity using a browser intent contract, then launches it. The
 * result callback resumes the coroutine, and cancellation unregisters the launcher. The returned
 * result is discarded.
 */
package com.yandex.passport.sloth.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import browser.BrowserIntentContract
import com.yandex.passport.internal.ui.router.LoginRouterResult
import com.yandex.passport.common.url.Url as AndroidUri
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class OpenExternalBrowserAction(
    private val slab: SlothSlab,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If the activity cannot register for results, the action returns without opening
            // anything.
            val caller = slab.activity as? ActivityResultCaller ?: return
            val intent = Intent(Intent.ACTION_VIEW, AndroidUri.fromString(url))
            // Registration happens inside the suspending block so that the callback can hold this
            // continuation.
            suspendCancellableCoroutine<LoginRouterResult?> { continuation ->
                val resultLauncher = caller.registerForActivityResult(
                    BrowserIntentContract(intent),
                    BrowserResultCallback<LoginRouterResult?>(continuation)
                )
                // If no app can handle the intent, launch can throw ActivityNotFoundException,
                // which the catch below absorbs.
                resultLauncher.launch(Unit)

                // The launcher is unregistered only if the coroutine is cancelled while waiting; a
                // normal resume leaves it registered.
                continuation.invokeOnCancellation(BrowserResultDisposer(
                    resultLauncher
                ))
            }
        } catch (ex: ActivityNotFoundException) {
            // Если внешний браузер не найден на устройстве, то ничего не делаем
        }
    }

    /**
     * Resumes the waiting coroutine with the browser result, skipping it if the coroutine is no
     * longer active.
     */
    private class BrowserResultCallback<O>(
        private val continuation: CancellableContinuation<LoginRouterResult?>,
    ) : ActivityResultCallback<LoginRouterResult?> {
        override fun onActivityResult(result: LoginRouterResult?) {
            if (continuation.isActive) {
                continuation.resume(result)
            }
        }
    }

    private class BrowserResultDisposer(
        private val launcher: ActivityResultLauncher<Unit>,
    ) : (Throwable?) -> Unit {
        override fun invoke(p1: Throwable?) {
            launcher.unregister()
        }
    }
}
