/*
 * Only holds the WebView passed to its constructor, exposed as a public final field.
 */
package webapi;

import android.webkit.WebView;

/**
 * The web view whose page the JS API serves.
 */
public final class WebViewJsApi {
    public final WebView webView;

    public WebViewJsApi(WebView webView) {
        this.webView = webView;
    }
}
