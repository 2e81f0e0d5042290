/*
 * Central writer of the module's log: every path ends in log(level, tag, message, th), which
 * prints to logcat and then passes the line to the delegate. The debug, error and d helpers check
 * isEnabled first; the log and print overloads write without that check. A null tag falls back to
 * TAG.
 */
package logging;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The account module's debug log: writes to logcat under the "Passport" tag (or the caller's tag)
 * while that tag is loggable at the DEBUG level.
 */
public final class DebugLogger {
    public static final String TAG = "Passport";
    public static final DebugLogger INSTANCE = new DebugLogger();
    /** The account module's own logger, set at its start; also gets every line. */
    public static logger.LoggerDelegate delegate = logger.LoggerDelegate.Empty.INSTANCE;

    public static boolean isEnabled() {
        // Either source suffices: a delegate that reports enabled turns the gated helpers on even
        // when the tag is not loggable in logcat.
        return Log.isLoggable(TAG, Log.DEBUG) || delegate.isEnabled();
    }

    public static void log(LogLevel level, String tag, String message) {
        log(level, tag, message, null);
    }

    public static void log(LogLevel level, String tag, String message, Throwable th) {
        // Logcat gets the stack trace after a newline, e.g. "failed" plus a newline and the trace;
        // the delegate gets the bare message with the throwable passed separately.
        String text = th == null ? message : message + '\n' + Log.getStackTraceString(th);
        Log.println(level.priority, tag == null ? TAG : tag, text);
        if (th == null) {
            delegate.logDebug(level, tag == null ? TAG : tag, message);
        } else {
            delegate.logError(level, tag == null ? TAG : tag, message, th);
        }
    }

    public static void log(String message, Throwable th) {
        log(LogLevel.DEBUG, null, message, th);
    }

    public static void print(LogLevel level, String tag, String message) {
        log(level, tag, message, null);
    }

    public static void log(DebugLogger logger, LogLevel level, String tag, String message, int mask) {
        log(level, tag, message, null);
    }

    public static void log$default(DebugLogger logger, LogLevel level, String tag, String message, int mask) {
        log(level, tag, message, null);
    }

    public static void logDefault(DebugLogger logger, LogLevel level, String tag, String message, int mask) {
        log(level, tag, message, null);
    }

    /**
     * The lambda runs only when logging is on, so a costly message is never built otherwise.
     */
    public static void d(Function0<String> message) {
        if (isEnabled()) {
            log(LogLevel.DEBUG, null, message.invoke(), null);
        }
    }

    public static void debug(String message) {
        if (isEnabled()) {
            log(LogLevel.DEBUG, null, message, null);
        }
    }

    public static void error(String message) {
        if (isEnabled()) {
            log(LogLevel.ERROR, null, message, null);
        }
    }

    public static void error(Throwable th, String message) {
        if (isEnabled()) {
            log(LogLevel.ERROR, null, message, th);
        }
    }
}
