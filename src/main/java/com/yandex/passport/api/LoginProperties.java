package com.yandex.passport.api;

/**
 * Options for customizing login page appearance
 *
 * @see PassportApi#createLegacyLoginIntent
 */
public interface LoginProperties {

    /**
     * Uid for account filtering
     */
    Uid getUid();

    /**
     * Returns the theme mode of the login page.
     */
    ThemeMode getTheme();

    /**
     * Text that can be specified to get hint in some input field.
     */
    String getHint();

    /**
     * Used flags for marking behaviour of some login components.
     */
    LoginFlags getFlags();

    /**
     * Whether the login page is forced to be shown.
     */
    boolean isForced();
}
