/*
 * Returns only the language part of the locale and drops the region, so en-US gives "en".
 */
package com.yandex.passport.common.ui.lang;

import java.util.Locale;

/**
 * Names the screens' language the way web pages take it in their "lang" query parameter.
 */
public final class UiLanguageFormatter {
    private UiLanguageFormatter() {
    }

    public static String toQueryValue(Locale locale) {
        return locale.getLanguage();
    }
}
