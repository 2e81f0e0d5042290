// Stands for a string-concatenation helper that R8 outlined under this name: prefix, value, closing character.
package com.yandex.passport.internal.analytics;

public final class v0_2 {
    private v0_2() {
    }

    public static String d(String prefix, Object value, char end) {
        return prefix + value + end;
    }
}
