/*
 * Either takes a backend message or, with no arguments, falls back to a fixed default text.
 */
package com.yandex.passport.common.exception;

/**
 * The backend rejected the credentials a request was made with.
 */
public final class InvalidAuthException extends PassportException {
    public InvalidAuthException(String message) {
        super(message);
    }

    public InvalidAuthException() {
        this("Invalid auth");
    }
}
