/*
 * Exposes a key and a secret as two String getters.
 */
package com.yandex.passport.common.common;

public interface ClientCredentials {
    String getKey();

    String getSecret();
}
