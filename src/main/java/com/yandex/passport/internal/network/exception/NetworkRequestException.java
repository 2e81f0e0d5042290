/*
 * Copies the cause's message and attaches the cause with initCause, since the parent takes only a
 * message; a null cause gives a null message and no cause.
 */
package com.yandex.passport.internal.network.exception;

/** The request could not be sent or no answer came. */
public class NetworkRequestException extends NetworkException {
    public NetworkRequestException(Throwable cause) {
        super(cause != null ? cause.getMessage() : null);
        initCause(cause);
    }
}
