/*
 * A sibling of BackendException, so a handler for backend errors does not catch an unreadable
 * answer.
 */
package com.yandex.passport.internal.network.exception;

/** The backend's answer could not be read. */
public class InvalidResponseException extends NetworkResponseException {
    public InvalidResponseException(String message) {
        super(message);
    }
}
