/*
 * Instances hold the same string in urlString and value, and equals, hashCode and toString use
 * urlString. Most static members work on the bare string: several are aliases of toStringImpl or
 * Uri.parse with the same behaviour, and the part getters turn a missing part into a fixed
 * default. Companion's toUrl and fromUri return uri.toString().
 */
package com.yandex.passport.common.url;

import android.net.Uri;

/**
 * A URL kept as its string. The static members take the bare string, as the callers hold it.
 */
public final class Url {
    public static final UrlCompanion Companion = new UrlCompanion();

    public final String urlString;
    public final String value;

    public static class Companion {
        public final String toUrl(Uri uri) {
            return fromUri(uri);
        }

        public final String fromUri(Uri uri) {
            String str = uri.toString();
            return str;
        }
    }

    public static final class UrlCompanion extends Companion {
    }

    public Url(String urlString) {
        this.urlString = urlString;
        this.value = urlString;
    }

    public final Uri getUri() {
        // Parses again on each call. Uri.parse does not validate, so isValid is the check for
        // scheme and host.
        return Uri.parse(this.urlString);
    }

    public static String constructorImpl(String str) {
        return str;
    }

    public static String from(Uri uri) {
        return uri.toString();
    }

    public static String from(String str) {
        return str;
    }

    public static Uri toUri(String str) {
        return Uri.parse(str);
    }

    public static Uri parse(String str) {
        return Uri.parse(str);
    }

    public static Uri stringToUri(String str) {
        return Uri.parse(str);
    }

    public static Uri fromString(String str) {
        return Uri.parse(str);
    }

    public static String uriToString(Uri uri) {
        return uri.toString();
    }

    public static String getScheme(String str) {
        String scheme = Uri.parse(str).getScheme();
        // A relative string such as "/a/b" has no scheme and gives "" rather than null.
        return scheme == null ? "" : scheme;
    }

    public static String getHost(String str) {
        String host = Uri.parse(str).getHost();
        return host == null ? "" : host;
    }

    public static String getPath(String str) {
        String path = Uri.parse(str).getPath();
        return path == null || path.isEmpty() ? "/" : path;
    }

    public static String getAuthority(String str) {
        String authority = Uri.parse(str).getEncodedAuthority();
        // The encoded authority keeps user info and port, as in "user@host:8080", unlike getHost.
        return authority == null ? "" : authority;
    }

    /**
     * Index of the ':' before the port in an authority, or -1; a ':' inside an IPv6 literal or
     * user info does not count.
     */
    public static int indexOfPortSeparator(String authority) {
        int index = authority.lastIndexOf(':');
        // For "[::1]:8080" the last ':' is at 5, after ']' at 4, so 5 is returned. For "[::1]" the
        // last ':' comes before ']', and for "u:p@host" it comes before '@', so both give -1.
        if (index == -1 || index < authority.lastIndexOf(']') || index < authority.lastIndexOf('@')) {
            return -1;
        }
        return index;
    }

    /**
     * A URL is valid when it has both a scheme and a host.
     */
    public static boolean isValid(String str) {
        Uri uri = Uri.parse(str);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // "mailto:a" has a scheme but no host, so it is invalid; so is "host/path", which has no
        // scheme.
        return scheme != null && scheme.length() > 0 && host != null && host.length() > 0;
    }

    public static String toStringImpl(String str) {
        // Every display alias below returns this same text, the raw URL wrapped in Url(...).
        return "Url(urlString=" + str + ')';
    }

    public static String toDisplayString(String str) {
        return toStringImpl(str);
    }

    public static String toPrintable(String str) {
        return toStringImpl(str);
    }

    public static String format(String str) {
        return toStringImpl(str);
    }

    public static String display(String str) {
        return toStringImpl(str);
    }

    public static String asString(String str) {
        return toStringImpl(str);
    }

    public static String forLogs(String str) {
        return toStringImpl(str);
    }

    public static String k(String str) {
        return toStringImpl(str);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only urlString; value plays no part because it holds the same string.
        return obj instanceof Url && this.urlString.equals(((Url) obj).urlString);
    }

    @Override
    public int hashCode() {
        return this.urlString.hashCode();
    }

    @Override
    public String toString() {
        return toStringImpl(this.urlString);
    }
}
