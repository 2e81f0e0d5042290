/*
 * Reports a required challenge, using either a default message or one supplied by the caller.
 */
package com.yandex.passport.api.exception;

public final class ChallengeRequiredException extends PassportApiException {
    public ChallengeRequiredException() {
        super("Challenge required");
    }

    public ChallengeRequiredException(String str) {
        super(str);
        ii.l_2.f("message", str);
    }
}
