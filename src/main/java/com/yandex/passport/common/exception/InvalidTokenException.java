/*
 * A PassportException whose no-argument constructor supplies the fixed message "Invalid token".
 */
package com.yandex.passport.common.exception;

public final class InvalidTokenException extends PassportException {
    public InvalidTokenException(String str) {
        super(str);
    }

    public InvalidTokenException() {
        this("Invalid token");
    }
}
