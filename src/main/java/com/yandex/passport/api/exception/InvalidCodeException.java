/*
 * Takes no arguments and carries a fixed message saying the code is invalid.
 */
package com.yandex.passport.api.exception;

public final class InvalidCodeException extends PassportApiException {
    public InvalidCodeException() {
        super("The specified code is invalid.");
    }
}
