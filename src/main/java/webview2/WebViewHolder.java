/*
 * Keeps one WebView reference, fixed at construction, and has no other behaviour.
 */
package webview2;

import android.webkit.WebView;

public final class WebViewHolder {

    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
