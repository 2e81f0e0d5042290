/*
 * A BackendErrorException whose message is the backend's error code, with no further fields.
 */
package com.yandex.passport.internal.network.exception;

/** The login is refused for this account's state. */
public class OtdException extends BackendErrorException {
    public OtdException(String message) {
        super(message);
    }
}
