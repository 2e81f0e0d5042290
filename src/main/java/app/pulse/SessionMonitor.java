/*
 * Keeps the StateStorage it was built with; the reference cannot change afterwards.
 */
package app.pulse;

/**
 * Marks the session state unfinished on start, in the reporter's saved state.
 */
public final class SessionMonitor {
    public final StateStorage storage;

    public SessionMonitor(StateStorage storage) {
        this.storage = storage;
    }
}
