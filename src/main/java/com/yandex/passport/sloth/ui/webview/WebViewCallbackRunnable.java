/*
 * A Runnable that applies a captured callback to a captured WebView, but only while the host's
 * lifecycle has not reached DESTROYED.
 */
package com.yandex.passport.sloth.ui.webview;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import androidx.lifecycle.Lifecycle;

public final class WebViewCallbackRunnable implements Runnable {
    public final Function1 $callback;
    public final WebView $this_apply;
    public final WebViewHost this$0;

    public WebViewCallbackRunnable(WebViewHost webViewHost, Function1 function1, WebView webView) {
        this.this$0 = webViewHost;
        this.$callback = function1;
        this.$this_apply = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebViewHost webViewHost = this.this$0;
        Intrinsics.f("this$0", webViewHost);
        Function1 function1 = this.$callback;
        Intrinsics.f("$callback", function1);
        WebView webView = this.$this_apply;
        Intrinsics.f("$this_apply", webView);
        // The state is checked when run executes, not when the Runnable is built. A run that
        // arrives after destruction does nothing, and any other state, INITIALIZED included, lets
        // the callback run.
        if (webViewHost.lifecycleHolder.getCurrentState() != Lifecycle.State.DESTROYED) {
            function1.invoke(webView);
        }
    }
}
