/*
 * Wraps a cause or a message; with a cause, Exception takes its message from the cause's toString.
 */
package com.yandex.passport.api.exception;

public final class WrappedPassportException extends PassportApiException {
    public WrappedPassportException(Throwable th) {
        super(th);
    }

    public WrappedPassportException(String str) {
        super(str);
        ii.l_2.f("message", str);
    }
}
