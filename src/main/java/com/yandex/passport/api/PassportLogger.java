package com.yandex.passport.api;

/**
 * Allows you perform some actions on logging.
 */
public interface PassportLogger {

    /**
     * Returns nothing despite its name, so it cannot report whether logging is on.
     */
    void isEnabled();

    /**
     * @param logLevel base loglevel of logging
     * @param tag      tag of logging
     * @param message  message string to be logged
     */
    void logDebug(LogLevel logLevel, String tag, String message);

    /**
     * @param logLevel base loglevel of logging
     * @param tag      tag of logging
     * @param message  message string to be logged
     * @param th       throwable to be logged
     */
    void logError(LogLevel logLevel, String tag, String message, Throwable th);

    /**
     * Logger that discards every message; it still checks its arguments for null.
     */
    public final class NoOpLogger implements PassportLogger {
        public static final PassportLogger.NoOpLogger INSTANCE = new PassportLogger.NoOpLogger();

        @Override
        public void logDebug(LogLevel logLevel, String tag, String message) {
            ii.l_2.f("tag", tag);
            ii.l_2.f("message", message);
        }

        @Override
        public void logError(LogLevel logLevel, String tag, String message, Throwable th) {
            ii.l_2.f("tag", tag);
            ii.l_2.f("message", message);
            // logError requires a non-null throwable even though nothing is logged.
            ii.l_2.f("th", th);
        }

        @Override
        public void isEnabled() {
        }
    }
}
