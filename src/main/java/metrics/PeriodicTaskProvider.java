/*
 * Makes a new PeriodicTask on each get, running a StartActivityAction bound to this scope at the
 * interval given at construction.
 */
package metrics;

import app.runnables.StartActivityAction;
import javax.inject.Provider;
import tracking.PeriodicTask;

public final class PeriodicTaskProvider
        implements Provider {

    public final MetricsScope dependencies;
    public final long intervalMillis;

    public PeriodicTaskProvider(MetricsScope dependencies, long intervalMillis) {
        this.dependencies = dependencies;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public Object get() {
        MetricsScope scope = dependencies;
        // Nothing is cached here; MetricsHolder.getPeriodicTask keeps the first instance it
        // receives.
        return new PeriodicTask(new StartActivityAction(12, scope), intervalMillis);
    }
}
