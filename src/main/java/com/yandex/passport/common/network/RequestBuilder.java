/*
 * Builds OkHttp requests from a base URL string. The constructor splits that URL into scheme,
 * host, optional port and path inside urlBuilder, and sets the User-Agent header. Callers then add
 * headers, query parameters and path segments. buildRequest sets the URL last and builds with
 * OkHttp's default method of GET, while subclasses override it to attach a body.
 */
package com.yandex.passport.common.network;

import android.net.Uri;

import okhttp3.Request;
import okhttp3.HttpUrl;

import com.yandex.passport.common.url.Url;
import com.yandex.passport.common.util.UserAgents;

import logging.DebugLogger;
import logging.LogLevel;

import ii.l_2;

import java.util.Map;

public class RequestBuilder {
    public final Request.Builder requestBuilder;
    public final HttpUrl.Builder urlBuilder;

    public RequestBuilder(String str) {
        Request.Builder request = new Request.Builder();
        request.header("User-Agent", UserAgents.USER_AGENT);
        this.requestBuilder = request;
        Url.Companion companion = Url.Companion;
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(Url.getScheme(str));
        builder.host(Url.getHost(str));
        String authority = Url.getAuthority(str);
        // When a port separator is reported, the text after it is URL-decoded and parsed. For
        // example, the authority "example.com:8080" yields 8080.
        int indexOfPortSeparator = Url.indexOfPortSeparator(authority);
        int port = -1;
        if (indexOfPortSeparator != -1) {
            String portString = Uri.decode(authority.substring(indexOfPortSeparator + 1));
            try {
                port = Integer.parseInt(portString);
            } catch (NumberFormatException e) {
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log(LogLevel.WARN, null, "Error parsing port string: " + portString, e);
                }
            }
        }
        Integer valueOf = Integer.valueOf(port);
        // Only a positive port is applied; -1 or 0 leaves the builder without a port, so OkHttp
        // uses the scheme's default.
        if (!(valueOf.intValue() > 0)) {
            valueOf = null;
        }
        if (valueOf != null) {
            builder.port(valueOf.intValue());
        }
        // The path is taken as already percent-encoded, so it is not escaped again.
        builder.encodedPath(Url.getPath(str));
        this.urlBuilder = builder;
    }

    public Request buildRequest() {
        this.requestBuilder.url(this.urlBuilder.build());
        return this.requestBuilder.build();
    }

    /**
     * A null value is skipped. header() replaces any existing header of that name, so calling this
     * with "User-Agent" overrides the default.
     */
    public final void addHeader(String str, String str2) {
        if (str2 != null) {
            this.requestBuilder.header(str, str2);
        }
    }

    public final void addQueryParameter(String str, String str2) {
        l_2.f("name", str);
        if (str2 != null) {
            // Parameters are appended, so the same name added twice appears twice in the query.
            this.urlBuilder.addQueryParameter(str, str2);
        }
    }

    public final void addQueryParameters(Map<String, String> map) {
        l_2.f("map", map);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addQueryParameter(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Like setPath, this appends segments to the current path and does not replace it.
     */
    public final void path(String path) {
        addRelativePath(path);
    }

    public final void setPath(String path) {
        addRelativePath(path);
    }

    /**
     * One leading slash is dropped, so "/a/b" and "a/b" both append segments a and b. "//a" still
     * keeps one slash.
     */
    public final void addRelativePath(String str) {
        String str2;
        if (kotlin.text.StringsKt.startsWith(str, "/", false)) {
            str2 = str.substring(1);
            l_2.e("this as java.lang.String).substring(startIndex)", str2);
        } else {
            str2 = str;
        }
        this.urlBuilder.addPathSegments(str2);
    }
}
