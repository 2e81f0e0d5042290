/*
 * Checks how BackendError decodes error codes from JSON strings and which exception each code
 * raises.
 */
package com.yandex.passport.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.network.exception.BackendErrorException;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class BackendErrorTest {

    @Test
    public void decodesBackendCodes() {
        // Codes decode from their JSON string form through the enum's serializer; the constant for
        // "rfc_otp.empty" is OTD_EMPTY.
        assertEquals(BackendError.CAPTCHA_REQUIRED, Json.Default.decodeFromString(BackendError.Companion.serializer(), "\"captcha.required\""));
        assertEquals(BackendError.OTD_EMPTY, Json.Default.decodeFromString(BackendError.Companion.serializer(), "\"rfc_otp.empty\""));
    }

    @Test
    public void invalidGrantIsInvalidToken() {
        // fail() throws an AssertionError, which the catch also takes; the instanceof check then
        // fails, so a method that returns normally still fails the test.
        try {
            BackendError.throwException(BackendError.INVALID_GRANT);
            fail();
        } catch (Throwable e) {
            assertTrue(e instanceof InvalidTokenException);
        }
    }

    @Test
    public void otherCodesCarryTheCode() {
        try {
            BackendError.throwExceptionFor(BackendError.PHONE_NUMBER_ALREADY_CONFIRMED_ERROR);
            fail();
        } catch (Throwable e) {
            assertTrue(e instanceof BackendErrorException);
            // The exception's message is the backend's code string, which is phone.confirmed for
            // this constant.
            assertEquals("phone.confirmed", e.getMessage());
        }
    }
}
