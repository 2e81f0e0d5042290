package com.yandex.passport.internal.ui.webview.webcases;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * One kind of page that WebViewActivity shows: where it starts, which navigations it takes over
 * and what it does with them.
 */
public abstract class WebCase {
    public abstract String getUrl();

    public abstract Uri getReturnUrl();

    /**
     * The activity's title; null keeps the activity's own.
     */
    public String getTitle(Resources resources) {
        return null;
    }

    public boolean shouldOverrideUrl(WebViewActivity webViewActivity, Uri uri) {
        return matchesUri(uri, getReturnUrl());
    }

    public abstract void handleUrl(WebViewActivity webViewActivity, Uri uri);

    /**
     * Same scheme, host and path; query and fragment are not compared.
     */
    public static boolean matchesUri(Uri uri, Uri base) {
        return TextUtils.equals(uri.getScheme(), base.getScheme())
                && TextUtils.equals(uri.getAuthority(), base.getAuthority())
                && TextUtils.equals(uri.getPath(), base.getPath());
    }
}
