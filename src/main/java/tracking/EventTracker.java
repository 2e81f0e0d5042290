/*
 * Adds a kind to the shared event values, and report stores the session id among them.
 */
package tracking;

/**
 * The payment module's shared analytics tracking state, one per process.
 */
public final class EventTracker extends EventContext {
    public final int kind;

    public EventTracker(int kind) {
        this.kind = kind;
    }

    /** Starts a tracked payment-sheet session: the events sent after it carry its id. */
    public final void report(String sessionId, int kind) {
        // A later call replaces the earlier id under the same key.
        values.put("session_id", sessionId);
    }
}
