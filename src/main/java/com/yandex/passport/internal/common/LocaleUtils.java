/*
 * Thin wrappers over Locale.toLanguageTag; both methods return the same string.
 */
package com.yandex.passport.internal.common;

import java.util.Locale;

/** The UI language as the backend and the web pages take it: the locale's BCP 47 tag ("ru", "en-US"). */
public final class LocaleUtils {
    public static String getLanguageTag(Locale locale) {
        // Locale.ROOT yields "und", and a null locale throws NullPointerException here.
        return locale.toLanguageTag();
    }

    public static String toLanguageTag(Locale locale) {
        return getLanguageTag(locale);
    }
}
