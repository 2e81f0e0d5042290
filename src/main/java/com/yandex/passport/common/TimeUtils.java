/*
 * Reads the wall clock through System.currentTimeMillis, where currentTimeMillis and timeInMillis
 * return the same millisecond value, and offers a static sleep that swallows interruption.
 */
package com.yandex.passport.common;

import logging.DebugLogger;
import logging.LogLevel;
import time.Seconds;

public final class TimeUtils {
    /**
     * Current wall-clock time, converted from milliseconds by Seconds.toSeconds.
     */
    public final long now() {
        return Seconds.toSeconds(System.currentTimeMillis());
    }

    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public final long timeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * An interrupt ends the sleep early; the InterruptedException is not rethrown, only logged at
     * DEBUG when DebugLogger is enabled.
     */
    public static final void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel.DEBUG, null, "call: timeout", e);
            }
        }
    }
}
