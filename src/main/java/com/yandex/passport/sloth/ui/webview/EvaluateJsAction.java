/*
 * Runs a captured JavaScript string in whichever WebView the action is invoked with, first logging
 * the script at debug level.
 */
package com.yandex.passport.sloth.ui.webview;

import android.webkit.WebView;

import com.yandex.passport.internal.analytics.AnalyticsEventNames;
import logging.DebugLogger;
import logging.LogLevel;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EvaluateJsAction extends Lambda implements Function1 {
    public final String $script;

    public EvaluateJsAction(String str) {
        super(1);
        this.$script = str;
    }

    @Override // hi.Function1
    public final Object invoke(Object obj) {
        WebView webView = (WebView) obj;
        Intrinsics.f("$this$applyOnWebViewSafe", webView);
        DebugLogger debugLogger = DebugLogger.INSTANCE;
        String str = this.$script;
        // The log message is built only when DebugLogger is enabled, which avoids the string work
        // otherwise.
        if (DebugLogger.isEnabled()) {
            DebugLogger.log$default(debugLogger, LogLevel.DEBUG, null, AnalyticsEventNames.concatWithSeparator("execJsAsync(", str, ')'), 8);
        }
        // evaluateJavascript is asynchronous, and with a null callback the script's result value
        // is never delivered back here.
        webView.evaluateJavascript(str, null);
        return Unit.INSTANCE;
    }
}
