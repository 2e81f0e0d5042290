/*
 * Abstract FrameLayout contract for a web page container. Implementations load and destroy the
 * page view, add a JavaScript bridge, expose settings, take a debug flag and register page event
 * listeners. WebContainer is one implementation.
 */
package widgets;

import android.content.Context;
import android.widget.FrameLayout;

import payment.webview.JsWebViewFragment;

public abstract class WebContainerView extends FrameLayout {
    public WebContainerView(Context context) {
        super(context);
    }

    public abstract void addJsBridge(JsWebViewFragment.JsInterface jsInterface);
    public abstract void destroyWebView();
    public abstract void loadPage(String str);

    public abstract WebSettingsAccess getSettings();
    public abstract void setDebug(boolean z);
    public abstract void setWebViewClient(WebViewEvents webViewEvents);
}
