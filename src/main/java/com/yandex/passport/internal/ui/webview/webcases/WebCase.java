/*
 * Defines what each web case gives WebViewActivity, plus two shared helpers. A case supplies its
 * start URL and its return URL. By default shouldOverrideUrl takes over the navigations that
 * matchesUri finds equal to the return URL, and handleUrl then decides the outcome, usually
 * through finishWithCookie, which sets the activity result and finishes the activity.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Cookie;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

import java.util.Collections;
import java.util.Map;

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
        // A subclass without a return URL must override this, since the default calls
        // getReturnUrl.
        return matchesUri(uri, getReturnUrl());
    }

    public abstract void handleUrl(WebViewActivity webViewActivity, Uri uri);

    /**
     * Headers sent with the first page only.
     */
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /**
     * Hands the session cookies that the page left for the return URL back under "webview-result";
     * without cookies there is nothing to log in with and the screen ends cancelled.
     */
    public static void finishWithCookie(WebViewActivity webViewActivity, Environment environment, Uri returnUrl) {
        String url = returnUrl.toString();
        String cookies = CookieManager.getInstance().getCookie(url);
        // CookieManager gives null when no cookie is stored for the URL.
        if (cookies == null) {
            webViewActivity.setResult(Activity.RESULT_CANCELED);
        } else {
            // The first Cookie has no session id and is built only to read one out of the cookie
            // string; the second carries that id, which may still be null.
            String sessionId = new Cookie(environment, url, null, cookies).sessionIdOrNull();
            Cookie cookie = new Cookie(environment, url, sessionId, cookies);
            webViewActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("webview-result", cookie));
        }
        // finish runs on both paths, so the activity always closes once a result is set.
        webViewActivity.finish();
    }

    /**
     * Same scheme, host and path; query and fragment are not compared.
     */
    public static boolean matchesUri(Uri uri, Uri base) {
        // Example: a uri equal to the base plus a query matches; the same path on another port
        // does not, since the authority includes the port.
        return TextUtils.equals(uri.getScheme(), base.getScheme())
                && TextUtils.equals(uri.getAuthority(), base.getAuthority())
                && TextUtils.equals(uri.getPath(), base.getPath());
    }
}
