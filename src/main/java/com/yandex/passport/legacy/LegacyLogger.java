/*
 * Every method writes to the Android log under TAG at a fixed priority. Only println also forwards
 * to the host's logger, and only when one is set.
 */
package com.yandex.passport.legacy;

import android.util.Log;

import com.yandex.passport.api.LogLevel;
import com.yandex.passport.api.PassportLogger;

/**
 * The account library's older log calls, written to the Android log under one tag.
 */
public final class LegacyLogger {
    public static final String TAG = "Passport";

    /** The host's logger, handed every line written through println. */
    public static PassportLogger logger;

    private LegacyLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logError(Throwable throwable) {
        // String.valueOf turns a null message into the text null, so a null message never reaches
        // Log.e.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void println(int priority, String message) {
        Log.println(priority, TAG, message);
        if (logger != null) {
            // Android priorities start at VERBOSE, which is 2, so the index is priority minus 2,
            // clamped to 0 through 5. WARN, which is 5, picks LogLevel.values()[3], and a priority
            // of 9 picks [5].
            logger.logDebug(LogLevel.values()[Math.max(0, Math.min(priority - Log.VERBOSE, 5))], TAG, message);
        }
    }
}
