/*
 * Joins a prefix, a value and a closing character by plain concatenation with no escaping, so a
 * null value appears as the text null.
 */
package com.yandex.passport.internal.analytics;

/**
 * Builds the printed form of a wrapped analytics value, e.g. "DeviceId(value=" + id + ')'.
 */
public final class AnalyticsFormatter {
    private AnalyticsFormatter() {
    }

    public static String d(String prefix, String value, char suffix) {
        return prefix + value + suffix;
    }
}
