/*
 * Folds each batch of frame timings into a time-to-interactive tracker's mutable fields, then
 * restarts its single timeout message, so that message fires only after timeoutMs passes with no
 * new batch. The tracker's startState must be set first, even for an empty batch.
 */
package inputdelay;

import android.os.Handler;

import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker;

import framemetrics.FrameListener;
import framemetrics.FrameTiming;

import java.util.List;

/**
 * Feeds frame timings to a {@link TimeToInteractiveTracker} and restarts its handler timer.
 */
public final class FrameTimingListener implements FrameListener {

    public final TimeToInteractiveTracker tracker;

    public FrameTimingListener(TimeToInteractiveTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onFrameTimings(List timings) {
        TimeToInteractiveTracker tracker1 = tracker;
        if (tracker1.startState == null) {
            throw new IllegalStateException("mFirstFrameDrawnTimestamp is null!");
        }
        List<FrameTiming> list = (List<FrameTiming>) timings;
        for (FrameTiming timing : list) {
            long timeout = tracker1.timeout;
            long durationMs = timing.durationMs;
            long startTime = timing.startTime;
            // timeout keeps the latest frame end seen, e.g. start 100 plus duration 30 gives 130.
            tracker1.timeout = Math.max(timeout, startTime + durationMs);
            long timestamp = tracker1.startState.millis;
            if (timing.startTime >= timestamp) {
                long startTime1 = tracker1.startTime;
                // Only the part of a frame beyond startTimeOffset counts: with offset 50, a 70 ms
                // frame adds 20 and a 30 ms frame adds 0.
                long max = Math.max(durationMs - tracker1.startTimeOffset, 0);
                tracker1.startTime = startTime1 + max;
            }
        }
        Handler handler = tracker1.handler;
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, tracker1.timeoutMs);
    }
}
