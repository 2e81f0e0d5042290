/*
 * Thin facade over DebugLogger: each writing method checks DebugLogger.isEnabled before
 * delegating, so nothing reaches logcat or the delegate while both are off.
 */
package logging;

import kotlin.jvm.functions.Function0;

/**
 * The account module's debug log under the short names its Kotlin callers use; writes through
 * DebugLogger, and builds a lazy message only when the log is on.
 */
public final class Logger {
    private Logger() {
    }

    public static boolean isEnabled() {
        return DebugLogger.isEnabled();
    }

    public static void d(LogLevel level, String tag, Function0<String> message) {
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(level, tag, message.invoke());
        }
    }

    /**
     * Only forwards to debug, so the same enabled check applies.
     */
    public static void d(String message, Throwable th) {
        debug(message, th);
    }

    public static void debug(String message, Throwable th) {
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(LogLevel.DEBUG, null, message, th);
        }
    }

    /**
     * Takes DebugLogger's three-argument log with no throwable, which uses TAG when tag is null.
     */
    public static void log(LogLevel level, String tag, String message) {
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(level, tag, message);
        }
    }
}
