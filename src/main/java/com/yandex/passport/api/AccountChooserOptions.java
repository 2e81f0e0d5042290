package com.yandex.passport.api;

/**
 * Options that defines Account Choosing process
 */
public interface AccountChooserOptions {

    /**
     * Return dialog title that will be presented on the account choosing activity.
     */
    String getTitle();

    /**
     * Return mode of account selection for possible variants.
     */
    AccountSelectionMode getMode();

    /**
     * Return predefined filter for choosing account
     */
    AccountFilter getFilter();

    /**
     * Theme applied to the account choosing screen.
     */
    ThemeMode getTheme();
}
