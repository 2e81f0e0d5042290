/*
 * A holder of one static helper that cannot be instantiated; non-null values give their toString
 * text.
 */
package com.yandex.passport.api;

/**
 * The string form of values handed out through the API; null stays null.
 */
public final class ApiStrings {
    private ApiStrings() {
    }

    public static String asString(Object value) {
        return value == null ? null : value.toString();
    }
}
