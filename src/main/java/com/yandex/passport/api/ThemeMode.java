package com.yandex.passport.api;

/**
 * Theme of the login screens.
 */
public enum ThemeMode {
    /**
     * Theme for Light Theme version of the app
     */
    LIGHT,
    /**
     * Theme for Dark Theme version of the app
     */
    DARK,
    /**
     * Theme for Light Theme version of the app with a custom color scheme
     */
    LIGHT_CUSTOM,
    /**
     * Theme that follows the system's Light/Dark mode setting
     */
    FOLLOW_SYSTEM
}
