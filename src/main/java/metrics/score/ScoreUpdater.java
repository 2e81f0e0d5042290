/*
 * Turns a list of score points into one score for a fixed time, then posts it to the requesting
 * tracker's handler. run reads the points from the provider and accepts them only when timestamps
 * rise strictly and scores never rise. From an accepted list it takes the exact, nearest-end or
 * linearly interpolated score at that time; otherwise the score stays -1. The result goes out as a
 * ScoreReportTask carrying the request's name, time and tag.
 */
package metrics.score;

import java.util.Collections;
import java.util.List;

import sorting.IndexedComparator;

import javax.inject.Provider;

import tracking.ScoreReportTask;
import tracking.ScoreRequest;
import tracking.ScoreTracker;

public final class ScoreUpdater implements Runnable {
    public final long time;
    public final Provider<List<ScorePoint>> pointsSource;
    public final ScoreTarget target;

    public interface ScoreTarget {
    }

    public ScoreUpdater(long time, Provider valueSource, ScoreRequest scoreRequest) {
        this.time = time;
        this.pointsSource = valueSource;
        this.target = scoreRequest;
    }

    @Override
    public final void run() {
        boolean sorted;
        List<ScorePoint> list = this.pointsSource.get();
        boolean isEmpty = list.isEmpty();
        // This -1 is reported for an empty list or for one that fails the order check.
        double score = -1.0d;
        if (!isEmpty) {
            // Points must have strictly increasing timestamps and non-increasing scores
            int i6 = 1;
            while (true) {
                if (i6 >= list.size()) {
                    sorted = true;
                    break;
                }
                ScorePoint scorePoint = list.get(i6 - 1);
                ScorePoint scorePoint2 = list.get(i6);
                if (scorePoint.timestamp >= scorePoint2.timestamp || scorePoint.score < scorePoint2.score) {
                    sorted = false;
                    break;
                }
                i6++;
            }
            if (sorted) {
                long time = this.time;
                // The probe carries the wanted time with a zero score. A hit returns its index; a
                // miss returns minus the insertion point, minus one.
                int binarySearch = Collections.binarySearch(list, new ScorePoint(time, 0.0d), new IndexedComparator(1));
                if (binarySearch >= 0) {
                    score = list.get(binarySearch).score;
                } else {
                    int insertionPoint = -binarySearch - 1;
                    // Times before the first point take the first score, and times after the last
                    // point take the last score; nothing is extrapolated.
                    if (insertionPoint <= 0) {
                        score = list.get(0).score;
                    } else if (insertionPoint >= list.size()) {
                        score = list.get(list.size() - 1).score;
                    } else {
                        // Linear interpolation between the neighbouring points
                        ScorePoint scorePoint3 = list.get(insertionPoint - 1);
                        ScorePoint scorePoint4 = list.get(insertionPoint);
                        long startTime = scorePoint3.timestamp;
                        // Strictly rising timestamps keep the divisor above zero. Example: points
                        // (100, 80) and (200, 60) with time 150 give a fraction of 0.5 and a score
                        // of 70.
                        double fraction = (double) (time - startTime) / (scorePoint4.timestamp - startTime);
                        score = (scorePoint4.score - scorePoint3.score) * fraction + scorePoint3.score;
                    }
                }
            }
        }
        ScoreRequest scoreRequest = (ScoreRequest) this.target;
        String name = scoreRequest.name;
        long requestTime = scoreRequest.time;
        String tag = scoreRequest.tag;
        ScoreTracker tracker = scoreRequest.tracker;
        // The report is posted to the tracker's handler rather than run here, and it carries the
        // request's own time, not the lookup time.
        tracker.handler.post(new ScoreReportTask(score, requestTime, tracker, name, tag));
    }
}
