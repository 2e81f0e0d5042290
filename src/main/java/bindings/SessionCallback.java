/*
 * A single-method callback that receives one status string per poll.
 */
package bindings;

/**
 * Told each status of an SBP payment while it is polled.
 */
public interface SessionCallback {
    void onStatus(String status);
}
