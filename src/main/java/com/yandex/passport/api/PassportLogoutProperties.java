/*
 * Implementations supply the five values through getters, and nothing here checks or defaults
 * them.
 */
package com.yandex.passport.api;

/**
 * What a caller hands in to start the logout screen: the account, the theme, where the request
 * came from and the two logout options.
 */
public interface PassportLogoutProperties {
    Uid getUid();

    ThemeMode getTheme();

    String getSource();

    boolean getWebAmMode();

    boolean getLogoutMode();
}
