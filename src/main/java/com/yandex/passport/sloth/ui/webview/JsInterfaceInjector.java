/*
 * Registers a captured object as a JavaScript interface under the fixed name "nativeAMAndroid" on
 * the web view owned by a WebViewHost.
 */
package com.yandex.passport.sloth.ui.webview;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class JsInterfaceInjector extends Lambda implements Function1 {
    public final Object $jsInterface;
    public final String $name;
    public final WebViewHost this$0;

    public JsInterfaceInjector(WebViewHost webViewHost, Object jsInterface) {
        super(1);
        this.this$0 = webViewHost;
        this.$jsInterface = jsInterface;
        this.$name = "nativeAMAndroid";
    }

    @Override // hi.Function1
    public final Object invoke(Object obj) {
        Intrinsics.f("$this$applyOnWebViewSafe", (WebView) obj);
        // The interface goes onto the web view from the host's webViewProvider, not the one passed
        // in. Android exposes such an object only to pages loaded after this call.
        this.this$0.webViewProvider.getWebView().addJavascriptInterface(this.$jsInterface, this.$name);
        return Unit.INSTANCE;
    }
}
