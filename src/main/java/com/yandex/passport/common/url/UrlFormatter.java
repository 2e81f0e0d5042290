/*
 * format masks the value of any query or fragment parameter whose name contains token, code,
 * secret, password or session, in any letter case, and keeps the name.
 */
package com.yandex.passport.common.url;

import java.util.regex.Pattern;

/**
 * Formats a url for the debug log: values of query parameters that carry credentials are hidden.
 */
public final class UrlFormatter {
    private static final Pattern SECRET_PARAM = Pattern.compile("([?&#](?:[^=&#]*(?:token|code|secret|password|session)[^=&#]*)=)[^&#]*", Pattern.CASE_INSENSITIVE);

    private UrlFormatter() {
    }

    public static String format(String url) {
        // "?access_token=abc&x=1" becomes "?access_token=***&x=1", and null stays null.
        return url == null ? null : SECRET_PARAM.matcher(url).replaceAll("$1***");
    }
}
