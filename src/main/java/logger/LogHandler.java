/*
 * Default is a singleton: its constructor is private, so INSTANCE is the only object of that
 * class.
 */
package logger;

/**
 * Handles the log lines of the process; Default leaves them to the debug logger.
 */
public interface LogHandler {

    final class Default implements LogHandler {
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }
}
