/*
 * Only forwards the message to PassportApiException and adds no fields of its own.
 */
package com.yandex.passport.api.exception;

/**
 * The backend answered with an error; the message is the backend's.
 */
public final class PassportFailedResponseException extends PassportApiException {
    public PassportFailedResponseException(String message) {
        super(message);
    }
}
