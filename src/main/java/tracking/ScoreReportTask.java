/*
 * Captures one score report so that it can be posted and run later.
 */
package tracking;

/**
 * Reports a computed score as a key metric of the tracker's source, with the current startup type.
 */
public final class ScoreReportTask implements Runnable {
    public final double score;
    public final long time;
    public final ScoreTracker tracker;
    public final String name;
    public final String tag;

    public ScoreReportTask(double score, long time, ScoreTracker tracker, String name, String tag) {
        this.score = score;
        this.time = time;
        this.tracker = tracker;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // The startup type is read when the task runs, not when it was built, so a type changed in
        // between is the one reported.
        this.tracker.reporter.reportKeyMetric(this.tracker.scoreName, this.name, this.time, this.score, this.tag, this.tracker.startupState.getType());
    }
}
