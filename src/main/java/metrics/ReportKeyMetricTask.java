/*
 * Runnable that reports one key metric for a scope and may then record it for scoring. The raw
 * report always goes out first. The scope's score calculator is updated only for keys present in
 * its weights whose score is not below zero, after which it recomputes and reports scores.
 */
package metrics;

import metrics.score.ScoreCalculator;

public final class ReportKeyMetricTask
        implements Runnable {

    public final MetricsScope dependencies;
    public final String metricName;
    public final long metricValueMillis;
    public final double metricValue;
    public final String metricTag;

    /**
     * The argument order differs from the field order: score first, then duration, scope, name and
     * tag.
     */
    public ReportKeyMetricTask(
            double metricValue,
            long metricValueMillis,
            MetricsScope dependencies,
            String metricName,
            String metricTag) {

        this.dependencies = dependencies;
        this.metricName = metricName;
        this.metricValueMillis = metricValueMillis;
        this.metricValue = metricValue;
        this.metricTag = metricTag;
    }

    @Override
    public void run() {
        MetricsScope scope = dependencies;
        String key = metricName;
        long durationMillis = metricValueMillis;
        double score = metricValue;
        String tag = metricTag;

        // Report raw metric
        scope.reporter.reportKeyMetric(
                scope.source,
                key,
                durationMillis,
                score,
                tag,
                scope.startType.getType()
        );

        // Update score calculator state
        ScoreCalculator calculator = scope.metricsHolder.getScoreCalculator();
        // Example: if weights hold "a", a score of 0.7 for "a" is stored, removed from both
        // pending sets and triggers reportScores. A score of -1.0, or any key missing from
        // weights, stops after the raw report. NaN passes this test, since NaN < 0.0 is false.
        if (calculator.weights.containsKey(key) && !(score < 0.0)) {
            // put replaces any earlier score for the same key, so the latest report wins.
            calculator.values.put(key, score);
            calculator.pendingRequired.remove(key);
            calculator.pendingExcluded.remove(key);
            calculator.reportScores();
        }
    }
}
