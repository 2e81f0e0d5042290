/*
 * Suspends the caller and then resumes it with the given exception from a task posted to
 * Dispatchers.Default, so the throw comes after a real suspension instead of at once.
 */
package app.network2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Nothing> {
        Dispatchers.Default.dispatch(it.context, Runnable {
            // intercepted() sends the resumption through the coroutine's own dispatcher rather
            // than continuing on the Default thread that runs this task.
            it.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}
