/*
 * Pairs a listener with a mutable timestamp that stays null until assigned; the constructor only
 * compiles because ReporterProvider implements Listener.
 */
package inputdelay;

import metrics.DurationMillis;
import metrics.ReporterProvider;

/**
 * Holds a {@link Listener} and a timestamp.
 */
public final class TrackerHolder {

    public final Listener listener;

    public DurationMillis timestamp;

    public TrackerHolder(ReporterProvider dependencies) {
        this.listener = dependencies;
    }

    public interface Listener {

    }
}
