/*
 * Decides whether a URI or web request is handled outside the page.
 */
package app.webview;

import android.net.Uri;
import android.webkit.WebResourceRequest;

public interface UrlHandler {
    Boolean handleUri(Uri uri);

    boolean shouldOverrideRequest(WebResourceRequest webResourceRequest);
}
