/*
 * Forwards additional metrics to the reporter of the scope it was built with, and tags each one
 * with that scope's source.
 */
package tracking;

import inputdelay.TrackerHolder;
import metrics.MetricsScope;

/**
 * Reports a scope's additional metrics (timings that carry no score) through the scope's reporter.
 */
public final class AnalyticsCollector {
    public final MetricsScope scope;

    /**
     * Makes what a scope's metrics holder asks for; a tracker holder listens to one.
     */
    public interface Factory extends TrackerHolder.Listener {
    }

    public AnalyticsCollector(MetricsScope scope) {
        this.scope = scope;
    }

    public void report(String key, long valueMillis, String tag) {
        // Values pass through unchanged, and the source always comes from the scope, never from
        // the caller.
        scope.reporter.reportAdditionalMetric(scope.source, key, valueMillis, tag);
    }
}
