/*
 * Takes no arguments and carries the fixed message "invalid_token".
 */
package com.yandex.passport.api.exception;

public final class InvalidTokenException extends PassportApiException {
    public InvalidTokenException() {
        super("invalid_token");
    }
}
