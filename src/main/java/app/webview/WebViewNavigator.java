/*
 * Holds only the Context it is built with and has no behavior of its own.
 */
package app.webview;

import android.content.Context;

/**
 * The web content screen's navigator, built on its themed context and handed to the WebView
 * config.
 */
public final class WebViewNavigator {
    public final Context context;

    public WebViewNavigator(Context context) {
        this.context = context;
    }
}
