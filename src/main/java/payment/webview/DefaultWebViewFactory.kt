/*
 * Supplies the default web view: it builds a WebContainer on the given context and hands it
 * straight to the callback, synchronously.
 */
package payment.webview

import android.content.Context
import widgets.ErrorDialogCallback
import widgets.WebContainer
import widgets.WebContainerView

class DefaultWebViewFactory : ErrorDialogCallback {
    override fun showError(context: Context, callback: (WebContainerView) -> Unit) {
        callback(WebContainer(context))
    }
}
