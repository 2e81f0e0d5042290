/*
 * Immutable holder of the tracker, metric name, time and tag for one score report, handed to a
 * score updater as its target.
 */
package tracking;

import metrics.score.ScoreUpdater;

/**
 * A request to report the score that a series has at a given time, under a metric name and tag.
 */
public final class ScoreRequest implements ScoreUpdater.ScoreTarget {
    public final ScoreTracker tracker;
    public final String name;
    public final long time;
    public final String tag;

    public ScoreRequest(ScoreTracker tracker, String name, long time, String tag) {
        this.tracker = tracker;
        this.name = name;
        this.time = time;
        this.tag = tag;
    }
}
