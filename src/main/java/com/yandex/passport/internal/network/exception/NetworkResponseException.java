/*
 * Splits answered failures from NetworkRequestException, where no answer came; catch it for any
 * error the backend reported.
 */
package com.yandex.passport.internal.network.exception;

/** The backend answered with an error; the message is the backend's error code. */
public class NetworkResponseException extends NetworkException {
    public NetworkResponseException(String message) {
        super(message);
    }
}
