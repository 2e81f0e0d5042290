package com.yandex.passport.common;

import d4.DebugLogger;
import d4.LogLevel2;
import w3.Seconds;

public final class TimeUtils {
    /**
     * Current wall-clock time, converted from milliseconds by Seconds.j.
     */
    public static final long now() {
        return Seconds.j(System.currentTimeMillis());
    }

    /**
     * Sleeps for the given milliseconds; an interrupt ends the sleep early and is only logged, not
     * rethrown.
     */
    public static final void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            if (DebugLogger.b()) {
                DebugLogger.c(LogLevel2.DEBUG, null, "call: timeout", e);
            }
        }
    }
}
