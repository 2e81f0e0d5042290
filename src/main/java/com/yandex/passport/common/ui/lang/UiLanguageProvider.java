/*
 * Only getUiLanguage needs an implementation; getLocale returns the same locale, and
 * getUiLanguageTag returns its BCP 47 tag, such as "en-US".
 */
package com.yandex.passport.common.ui.lang;

import java.util.Locale;

/**
 * The language the account screens and the web pages they open are shown in.
 */
public interface UiLanguageProvider {
    Locale getUiLanguage();

    default Locale getLocale() {
        return getUiLanguage();
    }

    default String getUiLanguageTag() {
        return UiLanguageUtils.toLanguageTag(getUiLanguage());
    }
}
