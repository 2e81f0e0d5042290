/*
 * Reports a forbidden action; the string constructor instead quotes the given track id in an
 * invalid-track-id message.
 */
package com.yandex.passport.api.exception;

public final class ForbiddenActionException extends PassportApiException {
    public ForbiddenActionException() {
        super("Action is forbidden");
    }

    public ForbiddenActionException(String str) {
        super("The specified trackId '" + str + "' is invalid.");
        ii.l_2.f("trackId", str);
    }
}
