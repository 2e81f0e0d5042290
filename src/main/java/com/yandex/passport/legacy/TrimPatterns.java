/*
 * Removes only the leading and trailing runs, so inner spaces stay. By default \s matches only
 * ASCII white space, which is why the Unicode spaces are listed in the class.
 */
package com.yandex.passport.legacy;

import java.util.regex.Pattern;

/**
 * Strips what a user typed of the white space at both ends, the Unicode spaces included.
 */
public final class TrimPatterns {
    private static final Pattern EDGES = Pattern.compile("^[\\s\\u00a0\\u2007\\u202f\\ufeff]+|[\\s\\u00a0\\u2007\\u202f\\ufeff]+$");

    private TrimPatterns() {
    }

    public static String strip(String text) {
        return EDGES.matcher(text).replaceAll("");
    }
}
