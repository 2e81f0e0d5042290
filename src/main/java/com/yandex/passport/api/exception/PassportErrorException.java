/*
 * Non-final PassportApiException subclass, extended by PaymentAuthRequiredException, with message,
 * cause, and message-with-cause constructors.
 */
package com.yandex.passport.api.exception;

public class PassportErrorException extends PassportApiException {
    public PassportErrorException(String str) {
        super(str);
        ii.l_2.f("message", str);
    }

    public PassportErrorException(Throwable th) {
        super(th);
    }

    public PassportErrorException(String str, Throwable th) {
        super(str, th);
        ii.l_2.f("message", str);
    }
}
