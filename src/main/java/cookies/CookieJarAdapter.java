/*
 * Bridges OkHttp's CookieJar to the Android CookieManager held by passportCookies. The manager is
 * read again on each call, so while it is null, saving does nothing and loading returns no
 * cookies. Cookies are keyed by the full request URL string in both directions.
 */
package cookies;

import android.webkit.CookieManager;

import app.passport.CookieReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Lets the HTTP client share the web view's cookies: a request carries what the cookie manager
 * holds for its address, and cookies that a response sets go back into it.
 */
public final class CookieJarAdapter implements CookieJar {
    public final CookieReader passportCookies;

    public CookieJarAdapter(CookieReader passportCookies) {
        this.passportCookies = passportCookies;
    }

    @Override
    public final void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager manager = this.passportCookies.cookieManager;
        if (manager == null) {
            return;
        }
        for (Cookie cookie : cookies) {
            // Each cookie is written in its toString form, the Set-Cookie text with its
            // attributes, under the request URL.
            manager.setCookie(url.toString(), cookie.toString());
        }
    }

    @Override
    public final List<Cookie> loadForRequest(HttpUrl url) {
        CookieManager manager = this.passportCookies.cookieManager;
        // getCookie returns all matching cookies in one header string, e.g. "a=1; b=2".
        String header = manager == null ? null : manager.getCookie(url.toString());
        if (header == null) {
            // An immutable empty list, returned both when there is no manager and when no cookie
            // matches.
            return Collections.emptyList();
        }
        List<Cookie> cookies = new ArrayList<>();
        // Splits the header on ";" and trims each piece, so "a=1; b=2" yields "a=1" and "b=2",
        // each parsed against the URL.
        for (String pair : header.split(";")) {
            Cookie cookie = Cookie.parse(url, pair.trim());
            // Pieces that Cookie.parse cannot read come back null and are dropped.
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
