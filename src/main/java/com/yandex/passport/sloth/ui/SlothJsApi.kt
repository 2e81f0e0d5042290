package com.yandex.passport.sloth.ui

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.yandex.passport.sloth.command.CommandRegistry
import com.yandex.passport.sloth.ui.webview.EvaluateJsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The JavaScript bridge of a sloth page: the page posts its requests to `nativeAMAndroid` and
 * gets each answer back as a script run in the same web view.
 */
class SlothJsApi {

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    fun attach(webView: WebView, registry: CommandRegistry, scope: CoroutineScope) {
        webView.addJavascriptInterface(WebAmJsInterface(webView, registry, scope), NAME)
    }

    inner class WebAmJsInterface(
        private val webView: WebView,
        private val registry: CommandRegistry,
        private val scope: CoroutineScope,
    ) {

        /**
         * Called by the page on the bridge thread; the request is handled in the scope, whose
         * dispatcher must be the main one, since the answer goes to the web view.
         */
        @JavascriptInterface
        fun request(message: String) {
            scope.launch { doAction(message) }
        }

        suspend fun doAction(message: String) {
            val script = registry.handleJsCall(message) ?: return
            EvaluateJsAction(script).invoke(webView)
        }
    }

    companion object {
        const val NAME = "nativeAMAndroid"
    }
}
