/*
 * Caught by any BackendErrorException handler unless that handler checks for this narrower type
 * first.
 */
package com.yandex.passport.internal.network.exception;

/** The backend refused the token that the request carried. */
public class InvalidTokenNetworkException extends BackendErrorException {
    public InvalidTokenNetworkException(String message) {
        super(message);
    }
}
