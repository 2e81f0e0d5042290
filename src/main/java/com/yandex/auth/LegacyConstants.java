/*
 * Integer error codes for the legacy auth layer, declared as interface constants.
 */
package com.yandex.auth;

@SuppressWarnings("WeakerAccess")
public interface LegacyConstants {

    int ERROR_CODE_CLIENT_NOT_FOUND = 200;
    int ERROR_CODE_NETWORK = 3;

    int ERROR_CODE_SYSTEM = 104;
    int ERROR_CODE_UNKNOWN = 103;
}
