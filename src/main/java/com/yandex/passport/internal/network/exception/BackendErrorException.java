/*
 * Holds no state beyond the message, which names the error code the backend returned.
 */
package com.yandex.passport.internal.network.exception;

/** An error code that the backend sent in place of a result. */
public class BackendErrorException extends BackendException {
    public BackendErrorException(String message) {
        super(message);
    }
}
