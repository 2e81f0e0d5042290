/*
 * Lets a web view ask for a response to a request, given as a string and a string map, and signal
 * a reset.
 */
package webview;

import android.webkit.WebResourceResponse;

import java.util.Map;

public interface WebViewCallbacks {
    WebResourceResponse interceptRequest(String str, Map<String, String> map);
    void onReset();
}
