/*
 * Tests how the score calculator weighs keys and when it reports. Each calculator gets weights
 * a=1, b=3, c=0, plus the numbers 1000, 2.0 and -60.0. It shares the startup state and listener of
 * a ScoreTracker whose start type is cold or warm. The put helper stores one value, clears the key
 * from both pending sets and asks for a report, and the stub reporter records each total call as a
 * line.
 */
package metrics.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import metrics.MetricsReporter;
import metrics.MetricsSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import tracking.ScoreTracker;

@RunWith(RobolectricTestRunner.class)
public class ScoreCalculatorTest {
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
            reports.add("total " + score);
        }

        @Override
        public void reportTotalScoreStartupSpecific(MetricsSource source, double score, Map<String, Double> weights, String type) {
            reports.add(type + " " + score);
        }
    };
    private final MetricsSource source = new MetricsSource() {
        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public String getName() {
            return "main";
        }
    };

    /**
     * The excluded set is the only argument that changes per test; weights and numbers are fixed.
     */
    private ScoreCalculator calculator(ScoreTracker tracker, Set<String> excluded) {
        return new ScoreCalculator(tracker.startupState, tracker.listener, Map.of("a", 1.0, "b", 3.0, "c", 0.0), excluded, 1000, 2.0, -60.0);
    }

    /**
     * Clearing both pending sets lets one helper serve required and excluded keys alike;
     * reportScores then decides whether everything needed is in.
     */
    private static void put(ScoreCalculator calculator, String key, double value) {
        calculator.values.put(key, value);
        calculator.pendingRequired.remove(key);
        calculator.pendingExcluded.remove(key);
        calculator.reportScores();
    }

    @Test
    public void coldStartReportsTheWeightedScoreOnceAllKeysArrived() {
        ScoreTracker tracker = new ScoreTracker(reporter, source, "cold", new Handler(Looper.getMainLooper()));
        ScoreCalculator calculator = calculator(tracker, Set.of());

        put(calculator, "a", 80.0);
        // Only a has arrived and b is still pending, so nothing is reported.
        assertTrue(reports.isEmpty());
        // b completes the set: (80×1 + 50×3) / (1+3) = 230 / 4 = 57.5. c, weighted 0 and never
        // put, does not hold the report back.
        put(calculator, "b", 50.0);
        // The second value for b comes after the report and adds no line, so the score is reported
        // once, with b at 50.
        put(calculator, "b", 10.0);

        assertEquals(List.of("cold 57.5", "total 57.5"), reports);
        // Reporting moves the shared startup state from cold to warm.
        assertEquals("warm", tracker.startupState.type);
    }

    @Test
    public void warmStartScalesAndClampsAfterTheExcludedKeyTimesOut() {
        // A warm tracker labels the startup-specific report warm.
        ScoreTracker tracker = new ScoreTracker(reporter, source, "warm", new Handler(Looper.getMainLooper()));
        // b is excluded, so the report does not wait for it past the delay.
        ScoreCalculator calculator = calculator(tracker, Set.of("b"));

        put(calculator, "a", 90.0);
        // a is in but excluded b is still pending, so nothing is reported yet.
        assertTrue(reports.isEmpty());
        // Advancing the main looper by 1000 ms, the figure given to the calculator, sends the
        // report without b, so the score is a's 90 alone.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        // The warm report keeps 90.0 but the total comes out as 100.0, whereas on the cold start
        // above the same numbers left the total equal to the startup score.
        assertEquals(List.of("warm 90.0", "total 100.0"), reports);
    }
}
