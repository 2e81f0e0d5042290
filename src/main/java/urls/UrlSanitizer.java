/*
 * Cuts a url at its first '?' or '#', whichever comes first.
 */
package urls;

/**
 * Cleans a url before it is logged: the query and the fragment, which can carry tokens or card
 * data, are dropped.
 */
public final class UrlSanitizer {
    /**
     * How urls are cleaned; 0, the only mode, drops the query and the fragment.
     */
    public static int mode;

    public static String clean(String url) {
        if (url == null) {
            // A null url gives an empty string instead of throwing.
            return "";
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }
}
