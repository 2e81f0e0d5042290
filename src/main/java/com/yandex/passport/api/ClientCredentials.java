package com.yandex.passport.api;

/**
 * Pair of key and credentials.
 */
public interface ClientCredentials {

    /**
     * Identifier of a credentials.
     */
    String getClientKey();

    /**
     * A string representation of a credentials.
     */
    String getClientValue();
}
