/*
 * Tests how a ScoreUpdater turns a measured time into a score from a series of time and score
 * points. The run helper builds an updater for key ttfd with tag screen against a cold
 * ScoreTracker and runs it. It then idles the main looper so the tracker's posted report reaches
 * the stub reporter. The reporter writes key, time, score, tag and type as one line.
 */
package metrics.score;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import metrics.MetricsReporter;
import metrics.MetricsSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tracking.ScoreRequest;
import tracking.ScoreTracker;

@RunWith(RobolectricTestRunner.class)
public class ScoreUpdaterTest {
    private final List<String> reports = new ArrayList<>();
    /**
     * Only reportKeyMetric records anything; one tracker serves every run in a test, so lines
     * accumulate in call order.
     */
    private final ScoreTracker tracker = new ScoreTracker(new MetricsReporter() {
        @Override
        public void reportAdditionalMetric(MetricsSource source, String key, long valueMillis, String tag) {
        }

        @Override
        public void reportKeyMetric(MetricsSource source, String key, long valueMillis, double score, String tag, String type) {
            reports.add(key + " " + valueMillis + " " + score + " " + tag + " " + type);
        }

        @Override
        public void reportTotalScore(MetricsSource source, double score, Map<String, Double> weights) {
        }

        @Override
        public void reportTotalScoreStartupSpecific(MetricsSource source, double score, Map<String, Double> weights, String type) {
        }
    }, new MetricsSource() {
        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public String getName() {
            return "main";
        }
    }, "cold", new Handler(Looper.getMainLooper()));

    @Test
    public void scoreBetweenTwoPointsIsInterpolated() {
        // 150 lies halfway between 100 and 200, so the score is 80 + (150−100)/(200−100) × (60−80)
        // = 70.
        run(150, List.of(new ScorePoint(100, 80), new ScorePoint(200, 60)));
        assertEquals(List.of("ttfd 150 70.0 screen cold"), reports);
    }

    @Test
    public void timesOutsideTheSeriesTakeTheEdgeScore() {
        // Before the first point the first score applies, so 50 gives 80; past the last point 250
        // gives 60.
        run(50, List.of(new ScorePoint(100, 80), new ScorePoint(200, 60)));
        run(250, List.of(new ScorePoint(100, 80), new ScorePoint(200, 60)));
        assertEquals(List.of("ttfd 50 80.0 screen cold", "ttfd 250 60.0 screen cold"), reports);
    }

    @Test
    public void risingScoresAreRejected() {
        // A series whose score rises with time is not interpolated; the report carries -1.0.
        run(150, List.of(new ScorePoint(100, 60), new ScorePoint(200, 80)));
        assertEquals(List.of("ttfd 150 -1.0 screen cold"), reports);
    }

    private void run(long time, List<ScorePoint> points) {
        // The same time goes to the updater and to the request, and the points come through a
        // supplier.
        new ScoreUpdater(time, () -> points, new ScoreRequest(tracker, "ttfd", time, "screen")).run();
        // The report goes through the tracker's main-looper handler, so the looper is drained
        // before the lines are read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
