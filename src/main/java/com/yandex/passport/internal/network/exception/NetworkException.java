/*
 * Checked root of every network failure here, so callers must declare or catch it.
 */
package com.yandex.passport.internal.network.exception;

/** A request to the account backend failed. */
public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
