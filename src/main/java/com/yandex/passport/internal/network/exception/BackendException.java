/*
 * Adds nothing to the message; ApiRequestException and BackendErrorException extend it to sort
 * backend errors further.
 */
package com.yandex.passport.internal.network.exception;

/** An error reported by the backend. */
public class BackendException extends NetworkResponseException {
    public BackendException(String message) {
        super(message);
    }
}
