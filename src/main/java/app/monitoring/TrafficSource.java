/*
 * Sends one fresh TrafficSnapshot to every registered listener each time snapshot is called.
 */
package app.monitoring;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app's network traffic should be sampled: the metrics service takes
 * a snapshot before each report.
 */
public final class TrafficSource {
    /**
     * A copy-on-write list lets listeners be added or removed while snapshot loops; the loop sees
     * the list as it was when it began.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public final void snapshot() {
        TrafficSnapshot snapshot = new TrafficSnapshot();
        for (Listener listener : listeners) {
            listener.onSnapshot(snapshot);
        }
    }

    public interface Listener {
        void onReset();

        void onSnapshot(TrafficSnapshot snapshot);
    }
}
