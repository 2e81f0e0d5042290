/*
 * Sink for metric results keyed by MetricsSource. It takes additional metrics, key metrics with a
 * score, and total scores with per-key weights; the startup variant also carries a type string.
 */
package metrics;

import java.util.Map;

public interface MetricsReporter {

    void reportAdditionalMetric(MetricsSource source, String key, long valueMillis, String tag);

    /**
     * ReportKeyMetricTask calls this with the scope's start type string as type, before any score
     * state changes.
     */
    void reportKeyMetric(MetricsSource source,
                         String key,
                         long valueMillis,
                         double score,
                         String tag,
                         String type);

    void reportTotalScore(MetricsSource source, double score, Map<String, Double> weights);

    void reportTotalScoreStartupSpecific(MetricsSource source,
                                         double score,
                                         Map<String, Double> weights,
                                         String type);
}
