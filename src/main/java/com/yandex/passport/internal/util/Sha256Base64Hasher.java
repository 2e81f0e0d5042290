/*
 * Hashes a string's UTF-8 bytes with SHA-256. It returns the 32-byte digest as URL-safe Base64
 * with no padding and no line breaks.
 */
package com.yandex.passport.internal.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Base64Hasher {

    public static String hash(String source) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this path is not expected to run; the
            // checked exception is rethrown unchanged without being declared.
            throw Sha256Base64Hasher.<RuntimeException>sneakyThrow(e);
        }
        byte[] hash = digest.digest(source.getBytes(Charset.forName("utf8")));
        // With padding dropped, the 32 bytes become 43 characters instead of 44. URL_SAFE uses '-'
        // and '_' in place of '+' and '/'.
        String result = Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return result;
    }

    // rethrows the checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
