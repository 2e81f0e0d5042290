/*
 * Caches metrics components that are created lazily from injected providers. Each getter calls its
 * provider only while the matching field is still null, then returns that same instance. One
 * holder therefore yields one tracker, one periodic task and one score calculator. The cache
 * fields are public and mutable, so setting one back to null makes the next getter call build a
 * fresh object.
 */
package metrics;

import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker;

import javax.inject.Provider;
import metrics.score.ScoreCalculator;
import tracking.AnalyticsCollector;
import tracking.MetricsCore;
import tracking.PeriodicTask;

/**
 * Manages lazy initialization of metrics-related components.
 */
public final class MetricsHolder {

    public final Provider<MetricsCore> coreProvider;
    public MetricsCore metricsCore;

    public final Provider<TimeToInteractiveTracker> trackerProvider;
    public TimeToInteractiveTracker timeToInteractiveTracker;

    public final Provider<AnalyticsCollector> collectorProvider;
    public AnalyticsCollector analyticsCollector;

    public final Provider<PeriodicTask> taskProvider;
    public PeriodicTask periodicTask;

    public final Provider<ScoreCalculator> calculatorProvider;
    public ScoreCalculator scoreCalculator;

    /**
     * The parameters are the concrete providers from this package, stored under the general
     * Provider interface.
     */
    public MetricsHolder(
            ReporterProvider coreProvider,
            TimeToInteractiveTrackerProvider trackerProvider,
            AnalyticsCollectorProvider collectorProvider,
            PeriodicTaskProvider taskProvider,
            MetricsStateProvider calculatorProvider) {
        this.coreProvider = coreProvider;
        this.trackerProvider = trackerProvider;
        this.collectorProvider = collectorProvider;
        this.taskProvider = taskProvider;
        this.calculatorProvider = calculatorProvider;
    }

    /**
     * The provider runs on the first call only; a null result is not cached, so the provider would
     * be asked again on the next call.
     */
    public TimeToInteractiveTracker getTimeToInteractiveTracker() {
        if (timeToInteractiveTracker == null) {
            timeToInteractiveTracker = trackerProvider.get();
        }
        return timeToInteractiveTracker;
    }

    public PeriodicTask getPeriodicTask() {
        if (periodicTask == null) {
            periodicTask = taskProvider.get();
        }
        return periodicTask;
    }

    /**
     * After the first call the same calculator comes back each time, so values put into it
     * accumulate across callers.
     */
    public ScoreCalculator getScoreCalculator() {
        if (scoreCalculator == null) {
            scoreCalculator = calculatorProvider.get();
        }
        return scoreCalculator;
    }
}
