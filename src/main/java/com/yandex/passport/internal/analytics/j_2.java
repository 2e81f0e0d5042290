/*
 * Maps a numeric web-view tag to its analytics string. Any tag other than 1 or 2, including 0,
 * gives the literal text "null", not a null reference.
 */
package com.yandex.passport.internal.analytics;

/**
 * Names of the payment web-view tags that the web-view analytics events carry: 1 is the plain
 * payment page, 2 the page with the JavaScript bridge.
 */
public final class j_2 {
    public static String c(int tag) {
        if (tag == 1) {
            return "webview";
        }
        if (tag == 2) {
            return "js_webview";
        }
        return "null";
    }
}
