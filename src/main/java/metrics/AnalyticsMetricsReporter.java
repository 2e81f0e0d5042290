/*
 * Each report looks up the reporter for the source's context and name, packs the numbers into an
 * attribute map and sends one event; a key or additional metric uses its key as the event name,
 * total scores go out as TotalScore or TotalScore plus the start type.
 */
package metrics;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the metrics as events of the analytics SDK's reporter that the source names (its API key).
 */
public final class AnalyticsMetricsReporter implements MetricsReporter {

    private static IReporterInternal reporterOf(MetricsSource source) {
        return YandexMetricaInternal.getReporter(source.getContext(), source.getName());
    }

    @Override
    public void reportAdditionalMetric(MetricsSource source, String key, long valueMillis, String tag) {
        Map<String, Object> attributes = new HashMap<>();
        // Example: key "Startup", 1200 ms and tag "home" send event "Startup" with value_ms 1200
        // and tag "home".
        attributes.put("value_ms", valueMillis);
        attributes.put("tag", tag);
        reporterOf(source).reportEvent(key, attributes);
    }

    @Override
    public void reportKeyMetric(MetricsSource source, String key, long valueMillis, double score, String tag, String type) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("value_ms", valueMillis);
        attributes.put("score", score);
        attributes.put("tag", tag);
        attributes.put("startup_type", type);
        reporterOf(source).reportEvent(key, attributes);
    }

    @Override
    public void reportTotalScore(MetricsSource source, double score, Map<String, Double> weights) {
        // The caller's weights are copied, never changed; a weight named score is overwritten by
        // the total score.
        Map<String, Object> attributes = new HashMap<>(weights);
        attributes.put("score", score);
        reporterOf(source).reportEvent("TotalScore", attributes);
    }

    @Override
    public void reportTotalScoreStartupSpecific(MetricsSource source, double score, Map<String, Double> weights, String type) {
        Map<String, Object> attributes = new HashMap<>(weights);
        attributes.put("score", score);
        attributes.put("startup_type", type);
        // E.g. type "cold" sends event "TotalScore.cold".
        reporterOf(source).reportEvent("TotalScore." + type, attributes);
    }
}
