/*
 * Wraps a cause in an IOException rather than a PassportApiException, so it is caught as an
 * IOException.
 */
package com.yandex.passport.api.exception;

import java.io.IOException;

public final class PassportIOException extends IOException {
    public PassportIOException(Throwable th) {
        super(th);
        ii.l_2.f("cause", th);
    }
}
