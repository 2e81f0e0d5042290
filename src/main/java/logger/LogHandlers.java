/*
 * current starts as LogHandler.Default.INSTANCE and is a mutable static that any caller may
 * replace.
 */
package logger;

/**
 * The log handler in use in this process.
 */
public final class LogHandlers {
    public static LogHandler current = LogHandler.Default.INSTANCE;

    private LogHandlers() {
    }
}
