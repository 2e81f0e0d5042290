package com.yandex.passport.api;

/**
 * Login flags
 */
public interface LoginFlags {

    /**
     * Whether these flags are enabled.
     */
    boolean isEnabled();

    /**
     * Special message for login page.
     */
    String getMessage();

    /**
     * Whether secure mode is set.
     */
    boolean isSecure();

    boolean isAllowed();

    boolean isDebug();
}
