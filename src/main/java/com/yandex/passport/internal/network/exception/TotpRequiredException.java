/*
 * Caught by TotpException and BackendErrorException handlers; it adds only its narrower type.
 */
package com.yandex.passport.internal.network.exception;

/** A one-time code is required to finish the login. */
public class TotpRequiredException extends TotpException {
    public TotpRequiredException(String message) {
        super(message);
    }
}
