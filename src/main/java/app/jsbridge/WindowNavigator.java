/*
 * Holds an activity and a provider of the web view control; DropOtherWindowsCoroutine reads both
 * to start the activity again and reset the stack.
 */
package app.jsbridge;

import android.app.Activity;

import app.webview.WebViewControl;

public final class WindowNavigator {
    public final Activity activity;
    /**
     * Read through invoke at the moment it is needed, so each call returns whatever the provider
     * gives at that time.
     */
    public final kotlin.jvm.functions.Function0<WebViewControl> webViewStackProvider;

    public WindowNavigator(Activity activity, kotlin.jvm.functions.Function0<? extends WebViewControl> callback) {
        ii.l_2.f("activity", activity);
        ii.l_2.f("webViewStackProvider", callback);
        this.activity = activity;
        this.webViewStackProvider = (kotlin.jvm.functions.Function0<WebViewControl>) callback;
    }
}
