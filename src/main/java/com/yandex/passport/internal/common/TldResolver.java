/*
 * Chooses the top-level domain from the locale's language code alone, ignoring its country.
 */
package com.yandex.passport.internal.common;

import java.util.Locale;

/**
 * The top-level domain of the account web pages for a UI language ("ru" for Russian, "com.tr"
 * for Turkish, "com" for languages without a domain of their own).
 */
public final class TldResolver {
    public static String getTld(Locale locale) {
        // A null locale becomes an empty language, which falls to the default "com". Example:
        // Locale("uk","UA") gives "ua", while Locale("en","TR") gives "com", since only the
        // language is read.
        String language = locale == null ? "" : locale.getLanguage();
        switch (language) {
            case "ru":
                return "ru";
            case "uk":
                return "ua";
            case "be":
                return "by";
            case "kk":
                return "kz";
            case "uz":
                return "uz";
            case "tr":
                return "com.tr";
            default:
                return "com";
        }
    }
}
