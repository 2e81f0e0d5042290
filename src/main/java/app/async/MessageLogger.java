/*
 * Two one-way string sinks with no return value, split by severity.
 */
package app.async;

/**
 * Takes error and info messages of the payment flows.
 */
public interface MessageLogger {
    void logError(String message);

    void logInfo(String message);
}
