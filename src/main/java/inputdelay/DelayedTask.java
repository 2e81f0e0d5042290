/*
 * Dispatches a small task by its integer type code: the only handled code casts its three stored
 * objects to a tracker, an input timestamp and an event name, then posts a first input delay
 * report on the tracker's handler. Any other code throws.
 */
package inputdelay;

import android.os.SystemClock;

import java.io.Serializable;

import metrics.DurationMillis;

/**
 * Runs one of two tasks, chosen by {@link #type}.
 */
public final class DelayedTask implements Runnable {

    /**
     * 0 schedules a first input delay report.
     */
    public final int type;

    public final Object target;

    public final Object argument;

    public final Serializable payload;

    public DelayedTask(
        Object provider,
        Object dependencyFactory,
        Serializable metricsSerializer,
        int i
    ) {
        this.type = i;
        this.target = provider;
        this.argument = dependencyFactory;
        this.payload = metricsSerializer;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                TouchTracker touchTracker = (TouchTracker) target;
                DurationMillis inputEventTimestamp = (DurationMillis) argument;
                String eventName = (String) payload;

                // Uptime is read when the task runs, which TouchTracker arranges to be the next
                // frame; MotionEvent times use this same uptime base, so the reporter's difference
                // is a real delay.
                long uptimeMillis = SystemClock.uptimeMillis();
                DurationMillis startMoment = new DurationMillis(uptimeMillis);
                final FirstInputDelayReporter tap = new FirstInputDelayReporter(touchTracker, inputEventTimestamp, startMoment, eventName);
                touchTracker.handler.postDelayed(tap, touchTracker.delayMillis);
            }
            break;
            // The network retry's error case is in RetryErrorTask.
            default:
                throw new IllegalStateException("No task for type " + type);
        }
    }
}
