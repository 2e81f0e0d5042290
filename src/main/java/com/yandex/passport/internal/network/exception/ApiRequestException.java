/*
 * Carries only a message; its type alone marks the failure as one of the login API.
 */
package com.yandex.passport.internal.network.exception;

/** A backend call of the login API failed. */
public class ApiRequestException extends BackendException {
    public ApiRequestException(String message) {
        super(message);
    }
}
