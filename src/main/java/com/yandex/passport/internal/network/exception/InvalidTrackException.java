/*
 * Adds no state; its message is the backend's error code, passed through unchanged.
 */
package com.yandex.passport.internal.network.exception;

/** The track that the request named is unknown or expired. */
public class InvalidTrackException extends BackendErrorException {
    public InvalidTrackException(String message) {
        super(message);
    }
}
