/*
 * Computes and reports two input metrics once a posted delay elapses: the gap between a touch
 * event and the following frame, and the touch's offset from the metrics session start. It reaches
 * the session through the tracker's callback, so that callback must be a StartActivityAction whose
 * target is a MetricsSession.
 */
package inputdelay;

import metrics.DurationMillis;
import metrics.MetricKey;
import metrics.MetricsReporter;
import metrics.MetricsSession;

import app.runnables.StartActivityAction;

/**
 * Reports the first input delay and time when the tracker is enabled.
 */
public final class FirstInputDelayReporter implements Runnable {

    public final TouchTracker tracker;

    public final DurationMillis timestamp;

    public final DurationMillis now;

    public final String eventName;

    public FirstInputDelayReporter(
        TouchTracker tracker,
        DurationMillis inputEventTimestamp,
        DurationMillis now,
        String eventName
    ) {
        this.tracker = tracker;
        this.timestamp = inputEventTimestamp;
        this.now = now;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        String eventName1 = eventName;

        TouchTracker tracker1 = tracker;
        // Checked when the runnable runs, so turning the tracker off after posting suppresses both
        // reports.
        if (tracker1.enabled) {
            DurationMillis now1 = now;
            DurationMillis timestamp1 = timestamp;
            // Example: a touch at 10,000 ms and a frame at 10,040 ms give a delay of 40.
            long delay = now1.millis - timestamp1.millis;
            StartActivityAction callback = (StartActivityAction) tracker1.callback;
            MetricsSession session = (MetricsSession) callback.target;
            session.reportDuration(
                "FirstInputDelay",
                delay,
                eventName1,
                session.tags
            );

            MetricsReporter reporter = session.reporter;
            MetricKey metricKey = session.metricKey;
            DurationMillis timestamp2 = session.startTimestamp();
            DurationMillis now2 = session.clock.now();
            // FirstInputTime is the touch time minus the session start, e.g. 10,000 - 4,000 =
            // 6,000.
            long millis1 = timestamp2.millis;
            reporter.reportAdditionalMetric(
                metricKey,
                "FirstInputTime",
                timestamp1.millis - millis1,
                eventName1
            );
        }
    }
}
