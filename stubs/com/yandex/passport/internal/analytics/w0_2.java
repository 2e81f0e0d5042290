// Stands for a string-building helper that R8 outlined under this name: prefix, number, suffix into a StringBuilder.
package com.yandex.passport.internal.analytics;

public final class w0_2 {
    private w0_2() {
    }

    public static StringBuilder e(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
