package app.jsbridge

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import loading.WebPageLoadingListener

/**
 * Tracks whether the WebView hosting the JS application is ready.
 *
 * Use [waitUntilWebViewReady] to suspend until `true` is emitted into [readyFlow].
 */
class JsAppLifecycle(
    val webPageLoadingListener: WebPageLoadingListener,
) {

    /**
     * Replay of one lets late waiters see the last readiness value, and DROP_OLDEST means emitting
     * never suspends.
     */
    val readyFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * This returns immediately if the replayed value is already true.
     */
    suspend fun waitUntilWebViewReady() {
        readyFlow.first { it }
    }
}
