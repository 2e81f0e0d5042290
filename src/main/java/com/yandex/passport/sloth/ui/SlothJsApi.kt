/*
 * Wires the page's script calls to the interactor. attach registers a WebAmJsInterface on the
 * host, whose request method hands each message to a new coroutine in the given scope. The script
 * the interactor returns is then run on that same host. Cancelling the scope drops any requests
 * still pending.
 */
package com.yandex.passport.sloth.ui

import android.webkit.JavascriptInterface
import com.yandex.passport.sloth.ui.webview.WebViewHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The JavaScript bridge of a sloth page: the page posts its requests to `nativeAMAndroid`, the
 * interactor answers each one, and the answer goes back as a script run in the same web view.
 */
class SlothJsApi {

    fun attach(host: WebViewHost, interactor: SlothInteractor, scope: CoroutineScope) {
        host.addJsInterface(WebAmJsInterface(host, interactor, scope))
    }

    inner class WebAmJsInterface(
        private val host: WebViewHost,
        private val interactor: SlothInteractor,
        private val scope: CoroutineScope,
    ) {

        /**
         * Called by the page on the bridge thread; the request is handled in the scope.
         */
        @JavascriptInterface
        fun request(message: String) {
            scope.launch { doAction(message) }
        }

        suspend fun doAction(message: String) {
            // A null answer from the interactor sends nothing back to the page.
            val script: String = interactor.handleJsCall(message) ?: return
            host.execJsAsync(script)
        }
    }

    companion object {
        const val NAME = "nativeAMAndroid"
    }
}
