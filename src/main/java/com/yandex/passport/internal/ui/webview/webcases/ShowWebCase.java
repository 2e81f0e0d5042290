/*
 * Shows any page and takes over no navigation, so it never ends the activity by itself.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import android.net.Uri;

import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * Shows the page under "url" (a legal or help link) and lets it navigate freely.
 */
public final class ShowWebCase extends WebCase {
    public final String url;

    public ShowWebCase(WebCaseParams params) {
        String url = params.data.getString("url");
        // A bundle without "url" fails here, at construction, not when the page loads.
        if (url == null) {
            throw new IllegalStateException("url is missing");
        }
        this.url = url;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public Uri getReturnUrl() {
        // The base class never reaches this, because shouldOverrideUrl below no longer calls it.
        throw new IllegalStateException("returnUrl is not applicable for ShowWebCase");
    }

    @Override
    public boolean shouldOverrideUrl(WebViewActivity webViewActivity, Uri uri) {
        // Returning false leaves every navigation to the web view, so handleUrl has nothing to do.
        return false;
    }

    @Override
    public void handleUrl(WebViewActivity webViewActivity, Uri uri) {
    }
}
