/*
 * Wraps the web view from a WebViewCallbacks provider. The constructor turns on JavaScript and DOM
 * storage and installs the given client and a progress chrome client. Every later operation is
 * posted to the view's message queue as a WebViewCallbackRunnable. Script evaluation and bridge
 * registration both take that one path, so they run on the view's thread in the order they were
 * posted.
 */
package com.yandex.passport.sloth.ui.webview;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

/**
 * Owns the sloth web view: sets it up once and runs every later call on it through the view's
 * own queue, dropping the call once the lifecycle is destroyed.
 */
public final class WebViewHost {
    public final WebViewCallbacks webViewProvider;
    public final Lifecycle lifecycleHolder;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewHost(WebViewCallbacks webViewProvider, Lifecycle lifecycleHolder, WebViewClient webViewClient) {
        this.webViewProvider = webViewProvider;
        this.lifecycleHolder = lifecycleHolder;
        WebView webView = webViewProvider.getWebView();
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the bridge and for the scripts run by execJsAsync to work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new ProgressChromeClient(this));
    }

    public final void applyOnWebViewSafe(Function1 callback) {
        WebView webView = this.webViewProvider.getWebView();
        // Posting defers the callback even when the caller is already on the UI thread.
        webView.post(new WebViewCallbackRunnable(this, callback, webView));
    }

    public final void addJsInterface(Object jsInterface) {
        applyOnWebViewSafe(new JsInterfaceInjector(this, jsInterface));
    }

    public final void execJsAsync(String script) {
        applyOnWebViewSafe(new EvaluateJsAction(script));
    }

    /** How the host's page load ended: the HTTP status of the main frame and its URL. */
    public static final class State {
        public final int code;
        public final String url;

        public State(int code, String url) {
            this.code = code;
            this.url = url;
        }
    }
}
