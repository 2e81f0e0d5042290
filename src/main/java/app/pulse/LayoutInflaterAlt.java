/*
 * Bundles the report queues, an enabled flag and a HandlerTimer, all final and stored as given;
 * the constructor checks none of them for null.
 */
package app.pulse;

import app.timer.HandlerTimer;

/**
 * The report uploader: its queues and, when enabled, the timer that uploads them.
 */
public final class LayoutInflaterAlt {
    public final ReportStores stores;
    public final boolean enabled;
    public final HandlerTimer timer;

    public LayoutInflaterAlt(ReportStores stores, boolean enabled, HandlerTimer timer) {
        this.stores = stores;
        this.enabled = enabled;
        this.timer = timer;
    }
}
