/*
 * Builds a new MetricsCore on each get call, wired to a MultiCallback around this scope.
 */
package metrics;

import app.runnables.MultiCallback;
import javax.inject.Provider;
import tracking.AnalyticsCollector;
import tracking.MetricsCore;

public final class ReporterProvider
        implements Provider, AnalyticsCollector.Factory {

    public final MetricsScope dependencies;

    public ReporterProvider(MetricsScope metricsHolder) {
        this.dependencies = metricsHolder;
    }

    @Override
    public Object get() {
        MetricsScope scope = this.dependencies;
        return new MetricsCore(new MultiCallback(7, scope));
    }
}
