/*
 * Pairs a task with its repeat interval in milliseconds; both are fixed at construction.
 */
package app.config;

/**
 * What a repeating timer runs and how often.
 */
public final class TimerConfig {
    public final Runnable task;
    public final long intervalMs;

    public TimerConfig(Runnable task, long intervalMs) {
        this.task = task;
        this.intervalMs = intervalMs;
    }
}
