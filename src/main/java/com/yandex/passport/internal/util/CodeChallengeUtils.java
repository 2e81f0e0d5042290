/*
 * Draws 32 bytes from one shared SecureRandom and encodes them as unpadded, URL-safe Base64 on a
 * single line, so each call yields a fresh 43-character string.
 */
package com.yandex.passport.internal.util;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * The secret of a browser authorization (the PKCE verifier): the browser gets only its SHA-256
 * (Sha256Base64Hasher), the code exchange sends the secret itself.
 */
public final class CodeChallengeUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    private CodeChallengeUtils() {
    }

    public static String generate() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
