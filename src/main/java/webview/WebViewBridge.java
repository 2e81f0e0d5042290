/*
 * Registers itself as a JavaScript interface on the WebView when constructed, so the page can call
 * postMessage. Each call looks up a BridgeHandler by method name, turns the JSON parameter array
 * into strings and posts the handler's invocation to the main looper. Unknown methods and
 * unparsable parameters are reported through metrica and dropped.
 */
package webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;

import app.api.MetricaReporter;

import bridge.BridgeHandler;
import bridge.HandlerRegistry;

/**
 * Exposes the registry's methods to the page under interfaceName: a page calls
 * postMessage(method, callbackId, paramsJsonArray) and the handler runs on the main thread.
 */
public final class WebViewBridge {
    public final WebView webView;
    public final HandlerRegistry registry;
    public final MetricaReporter metrica;
    public final String interfaceName;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebViewBridge(WebView webView, HandlerRegistry registry, MetricaReporter metrica, String interfaceName) {
        this.webView = webView;
        this.registry = registry;
        this.metrica = metrica;
        // A null name falls back to nativeBridge, the global object the page calls.
        this.interfaceName = interfaceName != null ? interfaceName : "nativeBridge";
        webView.addJavascriptInterface(this, this.interfaceName);
    }

    @JavascriptInterface
    public final void postMessage(final String method, final String callbackId, String params) {
        final BridgeHandler handler = registry.get(method);
        if (handler == null) {
            metrica.reportError("WebViewBridge", "Unknown bridge method " + method, null);
            return;
        }
        final String[] args;
        try {
            // A null params string is read as an empty array, giving zero arguments. Each element
            // is stringified, so [1,"a",null] becomes "1", "a" and a Java null.
            JSONArray array = new JSONArray(params == null ? "[]" : params);
            args = new String[array.length()];
            for (int i = 0; i < args.length; i++) {
                args[i] = array.isNull(i) ? null : array.get(i).toString();
            }
        } catch (JSONException e) {
            metrica.reportError("WebViewBridge", "Bad parameters of " + method, e);
            return;
        }
        // Interface calls arrive on a WebView background thread, so the handler runs through the
        // main looper. A null callbackId is passed on as an empty string.
        mainHandler.post(() -> handler.invoke(callbackId == null ? "" : callbackId, args));
    }
}
