/*
 * Code 1 gives the message "partition.not_matched"; any other int gives the generic invalid-cookie
 * message.
 */
package com.yandex.passport.api.exception;

public final class InvalidCookieException extends PassportApiException {
    public InvalidCookieException(int i) {
        super(i != 1 ? "The specified cookie is invalid." : "partition.not_matched");
    }
}
