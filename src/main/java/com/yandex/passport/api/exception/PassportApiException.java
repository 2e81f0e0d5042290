/*
 * Checked base class for most exceptions in this package, with the four usual Exception
 * constructor shapes: none, message, cause, and message with cause.
 */
package com.yandex.passport.api.exception;

public abstract class PassportApiException extends Exception {
    public PassportApiException() {
    }

    public PassportApiException(String str) {
        super(str);
        ii.l_2.f("message", str);
    }

    public PassportApiException(Throwable th) {
        super(th);
    }

    public PassportApiException(String str, Throwable th) {
        super(str, th);
        ii.l_2.f("message", str);
    }
}
