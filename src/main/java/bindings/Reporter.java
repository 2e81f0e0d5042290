/*
 * Implemented by RetryTracker, which sends the outcome as an analytics event.
 */
package bindings;

/**
 * Told how a polled request ended: "success" or "failure".
 */
public interface Reporter {
    void report(String outcome);
}
