package app.monitoring;

/**
 * Tells its listeners when the app's network traffic should be sampled.
 */
public interface TrafficSource {

    interface Listener {
        void onReset();

        void onSnapshot(TrafficSnapshot snapshot);
    }
}
