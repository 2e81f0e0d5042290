/*
 * Snapshots the receiver's type at construction and, on each call of onConnectionChanged, compares
 * that snapshot with the receiver's current connectionType.
 */
package app.pulse;

/**
 * The connection type a report states, and whether it changed since the last report.
 */
public final class ConnectionTracker {
    public final BooleanResult receiver;
    public int connectionType;
    public boolean changed;
    public boolean hasConnection;

    public ConnectionTracker(BooleanResult receiver) {
        this.receiver = receiver;
        this.connectionType = receiver.connectionType;
        // False only when the first reading is 0.
        this.hasConnection = connectionType != 0;
    }

    /**
     * Called on the receiver's message 1.
     */
    public final void onConnectionChanged() {
        if (receiver.connectionType != connectionType) {
            changed = true;
        }
    }
}
