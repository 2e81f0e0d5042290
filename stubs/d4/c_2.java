// Stands for the account module's debug log (logging.DebugLogger) under its shrunk name: a INSTANCE, b isEnabled, c and d log.
package d4;

import logging.DebugLogger;
import logging.LogLevel;

public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    public static boolean b() {
        return DebugLogger.isEnabled();
    }

    public static void c(LogLevel level, String tag, String message) {
        DebugLogger.log(level, tag, message);
    }

    public static void c(LogLevel level, String tag, String message, Throwable th) {
        DebugLogger.log(level, tag, message, th);
    }

    public static void d(c_2 logger, LogLevel level, String tag, String message, int mask) {
        // The mask is ignored, so every argument is passed as given. In Kotlin's default-argument
        // calls, its set bits would put defaults in place of those arguments.
        DebugLogger.log(level, tag, message);
    }
}
