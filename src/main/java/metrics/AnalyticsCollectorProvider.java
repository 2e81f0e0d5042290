/*
 * get builds a new collector for the scope on every call; nothing is cached, so each caller gets
 * its own instance.
 */
package metrics;

import javax.inject.Provider;
import tracking.AnalyticsCollector;

/**
 * Creates the additional-metrics collector of a scope.
 */
public final class AnalyticsCollectorProvider implements Provider {
    public final MetricsScope dependencies;

    public AnalyticsCollectorProvider(MetricsScope dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return new AnalyticsCollector(dependencies);
    }
}
