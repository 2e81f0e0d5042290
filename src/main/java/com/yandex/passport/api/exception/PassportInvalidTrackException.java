/*
 * Like the other api exceptions, it only forwards its message to PassportApiException.
 */
package com.yandex.passport.api.exception;

/**
 * The backend no longer knows the authorization track.
 */
public final class PassportInvalidTrackException extends PassportApiException {
    public PassportInvalidTrackException(String message) {
        super(message);
    }
}
