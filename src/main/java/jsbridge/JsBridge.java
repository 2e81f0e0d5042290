/*
 * One bridge per WebView: the constructor creates a private handler registry, connects it to the
 * WebView through WebViewBridge with the metrics reporter, and registers a handler that calls back
 * into this instance.
 */
package jsbridge;

import android.webkit.WebView;

import app.api.MetricaReporter;

import bridge.HandlerRegistry;

import kotlin.jvm.functions.Function2;

import ii.l_2;

import registry.BridgeRegistry;

import uh.u_2;

import webview.WebViewBridge;

/**
 * Wires a WebView to a handler registry that exposes the "pridetia.app.close" method to page
 * scripts.
 */
public final class JsBridge {
    public final Function2<String, String[], kotlin.Unit> closeHandler;
    public final WebViewBridge webViewBridge;

    public JsBridge(String str, WebView webView, MetricaReporter metricaReporter, 
                   Function2<String, String[], kotlin.Unit> closeCallback) {
        l_2.f("webView", webView);
        l_2.f("metrica", metricaReporter);
        this.closeHandler = closeCallback;
        HandlerRegistry handlerRegistry = new HandlerRegistry(null);
        this.webViewBridge = new WebViewBridge(webView, handlerRegistry, metricaReporter, str);
        // CloseMethodBridge reads closeHandler on each call, so page calls to this method end in
        // the closeCallback given to the constructor.
        BridgeRegistry.register(handlerRegistry, "pridetia.app.close", new CloseMethodBridge(this));
    }
}
