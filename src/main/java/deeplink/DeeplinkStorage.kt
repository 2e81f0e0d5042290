/*
 * Buffers incoming intents in a shared flow for later collection, and keeps one pending link in a
 * volatile field that any thread can set or clear.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The intents that may carry a link, in the order the activity got them, and a link kept for later
 * (a deferred one, or one that arrived before the main screen).
 */
class DeeplinkStorage {
    /**
     * Because one value is replayed, a collector that subscribes after onNewIntent still gets the
     * latest intent. tryEmit never suspends and fails only when a slow collector leaves all 17
     * slots full.
     */
    private val intentFlow = MutableSharedFlow<Intent>(replay = 1, extraBufferCapacity = 16)

    val intents: SharedFlow<Intent> = intentFlow

    @Volatile
    var deferredDeeplink: Uri? = null

    fun onNewIntent(intent: Intent) {
        intentFlow.tryEmit(intent)
    }
}
