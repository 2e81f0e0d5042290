/*
 * A static helper that lowercases a theme constant's name. Locale.US keeps the result the same
 * whatever language the device uses.
 */
package com.facebook;

import com.yandex.passport.api.ThemeMode;

import java.util.Locale;

/**
 * Names the account screens' theme the way web pages take it in their "theme" query parameter.
 */
public final class ImageBinder {
    private ImageBinder() {
    }

    public static String toThemeQueryValue(ThemeMode themeMode) {
        return themeMode.name().toLowerCase(Locale.US);
    }
}
