/*
 * The backend's error code becomes the exception message through BackendErrorException, while its
 * readable explanation is kept apart in description.
 */
package com.yandex.passport.internal.network.exception;

/** The grant (cookie, code or token) that the request exchanged was refused. */
public class InvalidGrantException extends BackendErrorException {
    public final String description;

    public InvalidGrantException(String error, String description) {
        super(error);
        this.description = description;
    }
}
