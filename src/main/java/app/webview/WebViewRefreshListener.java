/*
 * On close, queues a RunnableDispatcher with id 2 for the container on the web view's message
 * queue.
 */
package app.webview;

import ii.Intrinsics;
import tasks.RunnableDispatcher;
import webauth.CloseListener;

public final class WebViewRefreshListener implements CloseListener {
    public final WebViewContainer container;

    public WebViewRefreshListener(WebViewContainer webViewContainer) {
        this.container = webViewContainer;
    }

    @Override // webauth.CloseListener
    public final void onClose() {
        WebViewContainer webViewContainer = this.container;
        Intrinsics.f("this$0", webViewContainer);
        // post runs the work later on the UI thread.
        webViewContainer.controller.webView.post(new RunnableDispatcher(2, webViewContainer));
    }
}
