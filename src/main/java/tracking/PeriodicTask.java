/*
 * Repeats an action on the main looper: start schedules the first run one interval later, each run
 * schedules the next, and stop cancels the pending one.
 */
package tracking;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an action on the main thread every interval while started.
 */
public final class PeriodicTask implements Runnable {
    public final Runnable action;
    public final long intervalMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;

    public PeriodicTask(Runnable action, long intervalMillis) {
        this.action = action;
        this.intervalMillis = intervalMillis;
    }

    public void start() {
        // Calling start while already running does nothing, so the task never has two pending
        // posts.
        if (!running) {
            running = true;
            handler.postDelayed(this, intervalMillis);
        }
    }

    public void stop() {
        running = false;
        // Removing callbacks drops the pending run, so the action does not run again after stop.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        action.run();
        // The action may have stopped the task.
        if (running) {
            handler.postDelayed(this, intervalMillis);
        }
    }
}
