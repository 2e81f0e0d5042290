package com.yandex.passport.api;

/**
 * Information about client application.
 */
public interface ClientInfo {

    /**
     * Computed once at interface initialization; always 0.
     */
    int DEFAULT_VALUE = createDefaultValue();

    static int createDefaultValue() {
        return 0;
    }

    /**
     * Clients identifier string.
     */
    String getClientId();

    /**
     * Clients secret string.
     */
    String getClientSecret();

    /**
     * Scope used for the following authorization
     */
    String getScope();

    /**
     * The redirect link.
     */
    String getRedirectUri();
}
