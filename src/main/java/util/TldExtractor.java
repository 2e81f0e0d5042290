/*
 * Returns the text after the last dot of a url's host.
 */
package util;

import java.net.URI;

// The top-level domain of a url's host ("ru" of https://go.example.ru/path), or "" when it has none.
public final class TldExtractor {
    private TldExtractor() {
    }

    public static String extract(String url) {
        String host;
        try {
            // A null url throws NullPointerException on trim, and the catch turns it into "", as
            // it does for a malformed url.
            host = new URI(url.trim()).getHost();
        } catch (Exception e) {
            return "";
        }
        if (host == null) {
            return "";
        }
        int dot = host.lastIndexOf('.');
        // For the host "go.example.ru" the last dot is at index 10, which gives "ru". "localhost"
        // has no dot, which gives "".
        return dot < 0 ? "" : host.substring(dot + 1);
    }
}
