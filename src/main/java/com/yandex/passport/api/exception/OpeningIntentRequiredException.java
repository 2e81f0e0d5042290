/*
 * Reports that an Intent must be opened; the message is fixed and the intent is not stored on the
 * exception.
 */
package com.yandex.passport.api.exception;

import android.content.Intent;

public final class OpeningIntentRequiredException extends PassportApiException {
    public OpeningIntentRequiredException(Intent intent) {
        super("Opening Intent required");
        ii.l_2.f("intent", intent);
    }
}
