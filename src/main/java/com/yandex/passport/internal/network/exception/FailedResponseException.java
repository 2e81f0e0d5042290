/*
 * Message-only, and a sibling of BackendException under NetworkResponseException, so catching
 * BackendException does not catch it.
 */
package com.yandex.passport.internal.network.exception;

/** The backend answered that the request failed. */
public class FailedResponseException extends NetworkResponseException {
    public FailedResponseException(String message) {
        super(message);
    }
}
