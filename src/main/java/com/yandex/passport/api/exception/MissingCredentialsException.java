/*
 * Reports that no credentials were set at initialization for the given environment holder, whose
 * string form appears in the message.
 */
package com.yandex.passport.api.exception;

import com.yandex.passport.api.IntValueHolder;

public final class MissingCredentialsException extends PassportApiException {
    public MissingCredentialsException(IntValueHolder intValueHolder) {
        super("Credentials were not specified at properties initialization for " + intValueHolder);
        ii.l_2.f("environment", intValueHolder);
    }
}
