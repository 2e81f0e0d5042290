/*
 * A WebChromeClient for a WebViewHost that, on each progress change, calls canGoBack on the web
 * view from the host's webViewProvider, whatever the progress value is.
 */
package com.yandex.passport.sloth.ui.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
    public final WebViewHost this$0;

    public ProgressChromeClient(WebViewHost webViewHost) {
        this.this$0 = webViewHost;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        this.this$0.webViewProvider.getWebView().canGoBack();
    }
}
