/*
 * Ties a WebView to its start URL, to the host of the page shown when the session is created, and
 * to a fresh random session id.
 */
package app.webview;

import android.net.Uri;
import android.webkit.WebView;

import java.util.UUID;

import ii.Intrinsics;

public final class WebViewSession {
    public final String host;
    public final String sessionId;
    public final String startUrl;
    public final WebView webView;

    public WebViewSession(WebView webView, String startUrl) {
        Intrinsics.f("webView", webView);
        Intrinsics.f("startUrl", startUrl);
        this.webView = webView;
        this.startUrl = startUrl;
        String url = webView.getUrl();
        this.host = Uri.parse(url == null ? "" : url).getHost();
        String uuid = UUID.randomUUID().toString();
        Intrinsics.e("randomUUID().toString()", uuid);
        this.sessionId = uuid;
    }

    public final void loadOrReload() {
        CharSequence url = this.webView.getUrl();
        // A null or empty current URL means nothing is loaded yet, so the start URL is loaded
        // instead of reloading.
        if (url == null || url.length() == 0) {
            this.webView.loadUrl(this.startUrl);
        } else {
            this.webView.reload();
        }
    }
}
