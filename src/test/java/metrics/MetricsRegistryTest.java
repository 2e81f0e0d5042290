/*
 * Tests the metrics registry's per-source scopes and the first score report for a source. A stub
 * reporter turns each total-score call into a line of the form "<source> <type> <score>" or
 * "<source> total <score>". The test builds a registry with a single weighted key and feeds that
 * key's value into the calculator that the scope's state provider yields. It then checks both
 * report lines and the scope's switch from cold to warm.
 */
package metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;
import metrics.score.ScoreCalculator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetricsRegistryTest {
    /**
     * Report lines kept in arrival order; the startup-specific report is expected before the
     * total.
     */
    private final List<String> reports = new ArrayList<>();
    private final MetricsReporter reporter = new MetricsReporter() {
        @Override
        public void reportAdditionalMetric(MetricsSource source, String key, long valueMillis, String tag) {
        }

        @Override
        public void reportKeyMetric(MetricsSource source, String key, long valueMillis, double score, String tag, String type) {
        }

        @Override
        public void reportTotalScore(MetricsSource source, double score, Map<String, Double> weights) {
            reports.add(source.getName() + " total " + score);
        }

        @Override
        public void reportTotalScoreStartupSpecific(MetricsSource source, double score, Map<String, Double> weights, String type) {
            reports.add(source.getName() + " " + type + " " + score);
        }
    };

    /**
     * Builds a source with a fixed name and a null context; the name is what the reporter lines
     * carry.
     */
    private static MetricsSource source(String name) {
        return new MetricsSource() {
            @Override
            public Context getContext() {
                return null;
            }

            @Override
            public String getName() {
                return name;
            }
        };
    }

    @Test
    public void eachSourceGetsOneScopeWhoseScoreStartsCold() {
        // One key, ttfp, weighted 1.0, so the weighted score equals its own value: 80 × 1.0 / 1.0
        // = 80.
        Provider<Map<String, Double>> weights = () -> Collections.singletonMap("ttfp", 1.0);
        // No excluded keys, so only ttfp has to arrive before anything is reported.
        Provider<java.util.Set<String>> none = Collections::emptySet;
        MetricsRegistry registry = new MetricsRegistry(new MetricsRegistry.MetricsDependencies(reporter,
                new DurationMillis(0), 0, 1000, null, null, null, null, null, weights, none, 1000, 100, 0, 0, null));
        MetricsSource main = source("main");
        MetricsScope scope = registry.getOrCreateHolder(main);
        // A second lookup for the same source returns the same scope object, not a new one.
        assertSame(scope, registry.getOrCreateHolder(main));

        // The provider is built on this scope, so the calculator's report updates the start type
        // checked at the end.
        ScoreCalculator calculator = (ScoreCalculator) new MetricsStateProvider(scope, weights, none, 1000, 0, 0).get();
        calculator.values.put("ttfp", 80.0);
        // With ttfp off the pending set, reportScores finds nothing required missing and reports
        // at once.
        calculator.pendingRequired.remove("ttfp");
        calculator.reportScores();

        // The startup-specific report comes first, typed cold, then the total; both carry 80.0.
        assertEquals(List.of("main cold 80.0", "main total 80.0"), reports);
        // After the first report the scope's start type has moved from cold to warm.
        assertEquals("warm", scope.startType.getType());
    }
}
