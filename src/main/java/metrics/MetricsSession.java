/*
 * Stamps its start from the scope's clock when created; each reportDuration builds a ScoreUpdater
 * over the duration, the score points and a ScoreRequest for the scope's tracker, then runs it.
 */
package metrics;

import java.util.List;

import javax.inject.Provider;

import clock.TimeSource;
import metrics.score.ScorePoint;
import metrics.score.ScoreUpdater;
import tracking.ScoreRequest;

/**
 * One tracked session of a scope (a screen from its start): its durations are scored on the
 * scope's score table and reported as key metrics of the scope's source.
 */
public final class MetricsSession {
    public final MetricsScope scope;
    public final MetricsReporter reporter;
    public final MetricKey metricKey;
    public final TimeSource clock;
    public final Provider<List<ScorePoint>> durationPoints;
    public final String tags;
    public final DurationMillis started;

    public MetricsSession(MetricsScope scope, MetricKey metricKey, Provider durationPoints, String tags) {
        this.scope = scope;
        this.reporter = scope.reporter;
        this.metricKey = metricKey;
        this.clock = scope.trackerCallbacks;
        this.durationPoints = durationPoints;
        this.tags = tags;
        // Taken once here, so startTimestamp returns the same value for the session's whole life.
        this.started = clock.now();
    }

    public DurationMillis startTimestamp() {
        return started;
    }

    /**
     * Scores the duration on the scope's executor; the key metric is reported on the main thread,
     * under the event's tag, or the session's tags when the event has none.
     */
    public void reportDuration(String name, long valueMillis, String eventTag, String sessionTags) {
        // Example: eventTag null and sessionTags "home" give tag "home"; eventTag "tap" wins
        // whatever sessionTags is.
        String tag = eventTag != null ? eventTag : sessionTags;
        ScoreUpdater updater = new ScoreUpdater(valueMillis, durationPoints, new ScoreRequest(scope.tracker, name, valueMillis, tag));
        // Without an executor the updater runs on the calling thread and finishes before this
        // method returns.
        if (scope.dependencies.executor != null) {
            scope.dependencies.executor.execute(updater);
        } else {
            updater.run();
        }
    }
}
