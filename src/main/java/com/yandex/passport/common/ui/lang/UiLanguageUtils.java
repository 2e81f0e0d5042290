/*
 * Two static Locale helpers: one returns the bare language code, such as "en", the other the full
 * tag, such as "en-US".
 */
package com.yandex.passport.common.ui.lang;

import java.util.Locale;

public final class UiLanguageUtils {
    public static String getLanguageCode(Locale locale) {
        return locale.getLanguage();
    }

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
