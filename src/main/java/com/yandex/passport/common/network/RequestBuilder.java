package com.yandex.passport.common.network;

import android.net.Uri;

import bj.a0_2;
import bj.u_2;

import com.yandex.passport.common.url.Url;
import com.yandex.passport.common.util.UserAgents;

import d4.c_2;
import d4.d_2;

import ii.l_2;

import java.util.Map;

/**
 * Starts from a base URL split into scheme, authority port and path, then adds query parameters
 * and path segments.
 */
public class RequestBuilder {
    public final a0_2.a_2 requestBuilder;
    public final u_2.a_2 urlBuilder;

    public RequestBuilder(String str) {
        a0_2.a_2 request = new a0_2.a_2();
        // Every request gets the shared User-Agent header.
        request.d("User-Agent", UserAgents.USER_AGENT);
        this.requestBuilder = request;
        Url.Companion companion = Url.Companion;
        u_2.a_2 builder = new u_2.a_2();
        builder.e(Url.getScheme(str));
        String authority = Url.getAuthority(str);
        int indexOfPortSeparator = Url.indexOfPortSeparator(authority);
        // -1 means no explicit port; the URL builder then uses the scheme's default.
        int port = -1;
        if (indexOfPortSeparator != -1) {
            String portString = Uri.decode(authority.substring(indexOfPortSeparator + 1));
            try {
                port = Integer.parseInt(portString);
            } catch (NumberFormatException e) {
                // A port that does not parse is logged and dropped, not thrown.
                if (c_2.b()) {
                    c_2.c(d_2.WARN, null, "Error parsing port string: " + portString, e);
                }
            }
        }
        Integer valueOf = Integer.valueOf(port);
        // Zero and negative ports are treated as missing, so 0 never reaches the builder.
        if (!(valueOf.intValue() > 0)) {
            valueOf = null;
        }
        if (valueOf != null) {
            builder.g(valueOf.intValue());
        }
        builder.i(Url.getPath(str));
        this.urlBuilder = builder;
    }

    /**
     * Uses the builder's default method, since no body is attached here.
     */
    public a0_2 buildRequest() {
        this.requestBuilder.h(this.urlBuilder.c());
        return this.requestBuilder.b();
    }

    public final void addHeader(String str, String str2) {
        // Null values are skipped, which lets callers pass optional parameters directly.
        if (str2 != null) {
            this.requestBuilder.d(str, str2);
        }
    }

    public final void addQueryParameter(String str, String str2) {
        l_2.f("name", str);
        if (str2 != null) {
            this.urlBuilder.b(str, str2);
        }
    }

    public final void addQueryParameters(Map<String, String> map) {
        l_2.f("map", map);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addQueryParameter(entry.getKey(), entry.getValue());
        }
    }

    public final void addRelativePath(String str) {
        String str2;
        // A leading slash is removed so the segment is appended to the base path instead of
        // replacing it; "/x" becomes "x".
        if (qi.l_2.F(false, str, "/")) {
            str2 = str.substring(1);
            l_2.e("this as java.lang.String).substring(startIndex)", str2);
        } else {
            str2 = str;
        }
        this.urlBuilder.a(str2, false);
    }
}
