/*
 * Reads the message's send time in milliseconds from the bundle, or falls back to the current
 * time.
 */
package com.yandex.passport.internal.push;

import android.os.Bundle;

/**
 * Reads the push message bundle: its time is the sending time that Firebase Cloud Messaging puts
 * in the message, in milliseconds, or the time of arrival when the message has none.
 */
public final class PushBundleUtil {
    private PushBundleUtil() {
    }

    public static long getTimestamp(Bundle bundle) {
        // The value may arrive as a Long or as its decimal text. Any other type, a missing key, or
        // unparseable text such as "12ab" falls back to System.currentTimeMillis().
        Object sentTime = bundle.get("google.sent_time");
        if (sentTime instanceof Long) {
            return (Long) sentTime;
        }
        if (sentTime instanceof String) {
            try {
                return Long.parseLong((String) sentTime);
            } catch (NumberFormatException e) {
                // falls back to the time of arrival
            }
        }
        return System.currentTimeMillis();
    }
}
