/*
 * Reruns config.task on the main looper. Each fire() runs the task, lets a subclass change the
 * interval through applyInterval, and posts message 0 so that it is called again after that
 * interval. Clearing enabled or setting paused stops the chain the next time fire runs.
 */
package app.timer;

import android.os.Handler;
import android.os.Looper;

import app.config.TimerConfig;

/**
 * Runs its task on the main thread every interval while enabled; message 0 is the next run.
 */
public class HandlerTimer {
    public final TimerConfig config;
    public final Handler handler;
    public long interval;
    public boolean enabled;
    public boolean scheduled;
    public boolean paused;

    public HandlerTimer(TimerConfig config) {
        this.config = config;
        this.interval = config.intervalMs;
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            fire();
            return true;
        });
    }

    /**
     * Sets the interval of the next run; subclasses pick it from their state.
     */
    public void applyInterval() {
    }

    public final void setInterval(long intervalMs) {
        this.interval = intervalMs;
    }

    public final void fire() {
        // Cleared first, so scheduled is false whenever the chain has stopped.
        scheduled = false;
        if (!enabled || paused) {
            return;
        }
        config.task.run();
        applyInterval();
        scheduled = true;
        // For example, an interval of 1000 schedules the next run about one second after the task
        // returns, so the task's own running time adds to the period.
        handler.sendEmptyMessageDelayed(0, interval);
    }
}
