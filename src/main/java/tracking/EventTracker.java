package tracking;

/**
 * The payment module's shared analytics tracking state, one per process.
 */
public final class EventTracker extends EventContext {
    public final int kind;

    public EventTracker(int kind) {
        this.kind = kind;
    }
}
