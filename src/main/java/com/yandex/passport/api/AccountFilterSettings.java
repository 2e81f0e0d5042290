package com.yandex.passport.api;

/**
 * Contains options that modify the appearance of the Account chooser and login screen.
 */
public interface AccountFilterSettings {

    /**
     * Returns filter settings flags for the login screen.
     *
     * @return {@link AccountListShowMode} for viewing login screen
     */
    AccountListShowMode getLoginFilter();

    /**
     * Returns enabled modes for account chooser options
     *
     * @return {@link AccountListShowModeOption} for viewing account list
     */
    AccountListShowModeOption getThemeSettings();

    /**
     * Returns Enable login screen
     */
    boolean isLoginEnabled();

    /**
     * Returns Enable registration buttons
     */
    boolean isRegistrationEnabled();
}
