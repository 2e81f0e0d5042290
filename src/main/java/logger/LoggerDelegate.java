/*
 * DebugLogger sends every line it writes to one delegate as well, choosing logDebug or logError by
 * whether a throwable came along.
 */
package logger;

import logging.LogLevel;

/**
 * Where the module's debug log goes once the account module has a logger of its own.
 */
public interface LoggerDelegate {

    /**
     * DebugLogger.isEnabled is true when either logcat's check or this returns true.
     */
    boolean isEnabled();

    void logDebug(LogLevel logLevel, String tag, String message);

    void logError(LogLevel logLevel, String tag, String message, Throwable th);

    /**
     * Used when no logger was given: logs nothing.
     */
    final class Empty implements LoggerDelegate {
        /**
         * With Empty installed, whether gated lines are written depends only on Log.isLoggable for
         * the tag.
         */
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void logDebug(LogLevel logLevel, String tag, String message) {
        }

        @Override
        public void logError(LogLevel logLevel, String tag, String message, Throwable th) {
        }
    }
}
