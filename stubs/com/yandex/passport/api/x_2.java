// Stands for a class of outlined helpers that R8 merged under this name: H (CharSequence.isNullOrBlank) and the name hashes E (64-bit) and F (32-bit).
package com.yandex.passport.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.StringsKt;

public final class x_2 {
    private x_2() {
    }

    public static boolean H(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    // E: the 64-bit hash of a name (first 8 bytes of its MD5, big-endian), as the metrics code ids its names.
    public static long E(String name) {
        byte[] digest = digest("MD5", name);
        long hash = 0;
        for (int i = 0; i < 8; i++) {
            hash = (hash << 8) | (digest[i] & 0xFF);
        }
        return hash;
    }

    // F: the 32-bit hash of a name (first 4 bytes of its SHA-1, little-endian), as variation names are ided.
    public static int F(String name) {
        byte[] digest = digest("SHA-1", name);
        return (digest[0] & 0xFF) | (digest[1] & 0xFF) << 8 | (digest[2] & 0xFF) << 16 | (digest[3] & 0xFF) << 24;
    }

    // r: dagger.internal.Preconditions.checkNotNullFromComponent, inlined by R8 into the graph's providers.
    public static void r(Object value) {
        dagger.internal.Preconditions.checkNotNullFromComponent(value);
    }

    // z: a fragment's host activity (Fragment.requireActivity), outlined.
    public static androidx.fragment.app.FragmentActivity z(androidx.fragment.app.Fragment fragment) {
        return fragment.requireActivity();
    }

    // M: the account list settings a host passes (api AccountFilterSettings) as the account module keeps
    // them; the two flags in the order both declare them.
    public static com.yandex.passport.internal.properties.AccountListProperties M(AccountFilterSettings settings) {
        return new com.yandex.passport.internal.properties.AccountListProperties(settings.getLoginFilter(), settings.isLoginEnabled(),
                settings.getThemeSettings(), settings.isRegistrationEnabled());
    }

    private static byte[] digest(String algorithm, String name) {
        try {
            return MessageDigest.getInstance(algorithm).digest(name.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
