package urls;

import android.net.Uri;

/**
 * URL helpers of the web shell.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The host part of a URL or origin, or null where it has none. */
    public static String host(String url) {
        // Uri.parse does not throw on odd input; a relative path such as "/a" has no host and
        // gives null.
        return url == null ? null : Uri.parse(url).getHost();
    }
}
