/*
 * Passes the caller's message unchanged to PassportApiException and adds nothing else.
 */
package com.yandex.passport.api.exception;

public final class MessageOnlyException extends PassportApiException {
    public MessageOnlyException(String str) {
        super(str);
    }
}
