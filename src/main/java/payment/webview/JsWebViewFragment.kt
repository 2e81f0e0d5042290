/*
 * Adds a JavaScript bridge to WebViewFragment and reports tag 2 in its analytics. Page scripts
 * call JsInterface.sendMessage with text split on underscores. The first part picks the event, and
 * the second part is the order id. For example, the TYPE_FAIL text followed by "_42" gives
 * Error("42") to the listener.
 */
package payment.webview

import android.webkit.JavascriptInterface
import widgets.WebContainerView

internal class JsWebViewFragment : WebViewFragment() {

    private val webViewTag = 2

    /**
     * While null, results from the page are discarded.
     */
    var listener: Listener? = null

    override fun getWebViewTag(): Int = webViewTag

    override fun configureWebView(webView: WebContainerView) {
        super.configureWebView(webView)
        webView.addJsBridge(JsInterface())
    }

    interface Listener {
        fun onResult(result: WebViewResult)
    }

    inner class JsInterface {

        @JavascriptInterface
        fun sendMessage(type: String) {
            // Bridge calls arrive off the main thread, so the listener runs via the view's queue.
            // If the view is gone, the message is dropped.
            view?.post {
                val items = type.split("_")
                // A message with no second part yields an empty order id, and parts after the
                // second are ignored.
                val orderId = items.getOrNull(1) ?: ""
                when (
                    type.split("_").getOrElse(0) { "" }
                ) {
                    // When the fragment has no context, the success is dropped without reaching
                    // the listener.
                    WebViewJsEvents.TYPE_SUCCESS -> listener?.onResult(WebViewResult.Success(orderId, context ?: return@post))
                    WebViewJsEvents.TYPE_FAIL -> listener?.onResult(WebViewResult.Error(orderId))
                    // Cart modifier results and unknown types do nothing.
                    WebViewJsEvents.TYPE_CART_MODIFIER_RESULT_OK -> Unit
                    WebViewJsEvents.TYPE_CART_MODIFIER_RESULT_ERROR -> Unit
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE2 = 0
    }
}
