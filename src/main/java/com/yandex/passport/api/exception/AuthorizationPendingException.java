/*
 * Takes no arguments and carries the fixed message "authorization_pending".
 */
package com.yandex.passport.api.exception;

public final class AuthorizationPendingException extends PassportApiException {
    public AuthorizationPendingException() {
        super("authorization_pending");
    }
}
