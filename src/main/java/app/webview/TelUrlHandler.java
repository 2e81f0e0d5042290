/*
 * Handles tel: links from a web view by sending them to the system dialer. shouldOverrideRequest
 * takes the URI from the request, passes it to handleUri, and turns the boxed result into a plain
 * boolean.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.webkit.WebResourceRequest;

import ii.Intrinsics;
import app.pelledex.CollectionUtils;

public final class TelUrlHandler implements UrlHandler {
    public final Context context;

    public TelUrlHandler(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
    }

    @Override // app.webview.UrlHandler
    public final Boolean handleUri(Uri uri) {
        boolean handled;
        // Only URIs that pass the scheme check against "tel" go to the dialer; every other URI
        // reports false.
        if (!Intrinsics.a(uri.getScheme(), "tel")) {
            handled = false;
        } else {
            uri.toString();
            Intent intent = new Intent("android.intent.action.DIAL", uri);
            // DIAL opens the dialer with the number filled in but does not place the call. The
            // result is whatever startActivitySafely returns, so the tel branch can also report
            // false.
            handled = CollectionUtils.startActivitySafely(this.context, intent);
        }
        return Boolean.valueOf(handled);
    }

    @Override // app.webview.UrlHandler
    public final boolean shouldOverrideRequest(WebResourceRequest webResourceRequest) {
        Intrinsics.f("request", webResourceRequest);
        Uri url = webResourceRequest.getUrl();
        Intrinsics.e("request.url", url);
        Boolean handleUri = handleUri(url);
        return handleUri != null && handleUri.booleanValue();
    }
}
