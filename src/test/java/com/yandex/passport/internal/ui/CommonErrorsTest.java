/*
 * Checks how CommonErrors turns failures into AuthError codes, and how codes map to string
 * resources, including the fallbacks for unknown input.
 */
package com.yandex.passport.internal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.yandex.passport.R;
import com.yandex.passport.internal.network.exception.BackendException;
import com.yandex.passport.internal.ui.authbytrack.TrackErrorMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CommonErrorsTest {

    @Test
    public void failuresBecomeErrorCodes() {
        CommonErrors errors = new CommonErrors();
        BackendException backend = new BackendException("password.not_matched");

        // A backend exception's own code becomes the error code, and the AuthError keeps the very
        // same exception instance.
        AuthError backendError = errors.exceptionToErrorCode(backend);
        assertEquals("password.not_matched", backendError.errorCode);
        assertSame(backend, backendError.exception);
        // An IOException maps to the network error code, while an IllegalStateException, which is
        // of no known kind, maps to the unknown error code.
        assertEquals(CommonErrors.NETWORK_ERROR, errors.toAuthError(new IOException("timeout")).errorCode);
        assertEquals(CommonErrors.UNKNOWN_ERROR, errors.map(new IllegalStateException()).errorCode);
    }

    @Test
    public void trackErrorsHaveTheirOwnMessages() {
        TrackErrorMessages messages = new TrackErrorMessages();

        // Track errors use their own table, so "unknown error" gets a QR-specific message rather
        // than the generic one.
        assertEquals(R.string.passport_error_qr_unknown_error, messages.getErrorMessageId("unknown error"));
        assertEquals(R.string.passport_error_qr_2fa_account, messages.getErrorMessageId("account.invalid_type"));
        assertEquals(R.string.passport_error_network, messages.getErrorMessageId("network error"));
        // A code CommonErrors does not know falls back to the generic unknown error message.
        assertEquals(R.string.passport_error_unknown, new CommonErrors().getErrorMessageId("no.such.code"));
    }
}
