/*
 * Resumes a suspended coroutine with an activity result, which may be null, once that result
 * arrives.
 */
package com.yandex.passport.sloth.ui

import androidx.activity.result.ActivityResultCallback
import com.yandex.passport.internal.ui.router.LoginRouterResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ActivityResultDeferredCallback<O>(
    private val continuation: CancellableContinuation<LoginRouterResult?>,
) : ActivityResultCallback<LoginRouterResult?> {
    override fun onActivityResult(result: LoginRouterResult?) {
        // Inactive continuations are skipped so that a cancelled or already resumed coroutine is
        // never resumed a second time.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
