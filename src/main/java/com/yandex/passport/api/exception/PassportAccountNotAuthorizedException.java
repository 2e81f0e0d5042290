/*
 * Takes no arguments, so the message is always the fixed text passed to PassportApiException.
 */
package com.yandex.passport.api.exception;

/**
 * The backend rejected the account's token: the user has to sign in again.
 */
public final class PassportAccountNotAuthorizedException extends PassportApiException {
    public PassportAccountNotAuthorizedException() {
        super("Account is not authorized");
    }
}
