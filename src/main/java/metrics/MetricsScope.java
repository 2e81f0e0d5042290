/*
 * Wires one source's metrics: the reporter and settings come from the shared dependencies, the
 * ScoreTracker is created here, and MetricsHolder receives providers that each build a metrics
 * object for this scope.
 */
package metrics;

import android.os.Handler;
import android.os.Looper;

import tracking.ScoreTracker;

/**
 * The metrics of one source: its reporter, its score tracker and the start type that the scores are
 * reported under; a process starts cold and every later start is warm.
 */
public final class MetricsScope {
    public final MetricsSource source;
    public final MetricsReporter reporter;
    public final MetricsRegistry.MetricsDependencies dependencies;
    public final ScoreTracker tracker;
    public final ScoreTracker.StartupState startType;
    public final ScoreTracker.CalculatorListener listener;
    /**
     * Initialized before the constructor body runs; MetricsSession reads it as its clock, and its
     * now() stamps each session start.
     */
    public final clock.TimeSourceImpl trackerCallbacks = new clock.TimeSourceImpl();
    public final MetricsHolder metricsHolder;

    public MetricsScope(MetricsSource source, MetricsRegistry.MetricsDependencies dependencies) {
        this.source = source;
        this.reporter = dependencies.reporter;
        this.dependencies = dependencies;
        // The tracker gets a Handler on the main looper and the start type "cold"; it must exist
        // before the next two lines read its state and listener.
        this.tracker = new ScoreTracker(dependencies.reporter, source, "cold", new Handler(Looper.getMainLooper()));
        this.startType = tracker.startupState;
        this.listener = tracker.listener;
        // The tracker's frame offset and quiet window, the score's retry interval and timeout come from
        // the shared dependencies.
        this.metricsHolder = new MetricsHolder(new ReporterProvider(this),
                new TimeToInteractiveTrackerProvider(this, dependencies.startMillis, dependencies.endMillis),
                new AnalyticsCollectorProvider(this), new PeriodicTaskProvider(this, dependencies.retryMillis),
                new MetricsStateProvider(this, dependencies.mapProvider, dependencies.setProvider,
                        dependencies.timeoutMillis, dependencies.scale, dependencies.factor));
    }
}
