/*
 * d goes through Logger.debug with no throwable, so nothing is written while logging is off.
 */
package logging;

/** A debug line of the account module's log (DebugLogger) under the default tag. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void d(String message) {
        Logger.debug(message, null);
    }
}
