/*
 * A timeout callback that sets the tracker's interactive time once, and only after a start has
 * been seen.
 */
package callbacks;

import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker;

import metrics.DurationMillis;

import timing.TimeoutHandler;

/**
 * Fires when no frame batch came within the tracker's timeout: the page counts as interactive from
 * the end of the last frame seen (or from the first frame when none followed).
 */
public final class HandlerCallback implements TimeoutHandler.Callback {
    public final TimeToInteractiveTracker tracker;

    public HandlerCallback(TimeToInteractiveTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onTimeout() {
        // Nothing happens before a start exists, and an interactive time that is already set is
        // never overwritten, so only the first qualifying timeout counts.
        if (tracker.startState == null || tracker.interactiveState != null) {
            return;
        }
        // The larger of tracker.timeout and the start time is taken, so the result is never
        // earlier than the start. For example, start 500 and timeout 1200 give 1200.
        tracker.interactiveState = new DurationMillis(Math.max(tracker.timeout, tracker.startState.millis));
    }
}
