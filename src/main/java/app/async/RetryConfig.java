/*
 * Immutable settings read by RetryablePromise, which pauses for delay.millis, checks timeoutMillis
 * and uses its shared scheduler when scheduler is null.
 */
package app.async;

import java.util.concurrent.ScheduledExecutorService;

/**
 * How often an attempt runs at most, the pause between attempts, an optional overall time limit
 * and the scheduler that waits out the pauses (a shared one when null).
 */
public final class RetryConfig {
    /**
     * Counts the first attempt too: with 3, an attempt runs at most three times.
     */
    public final int maxAttempts;
    public final FixedDelay delay;
    public final Long timeoutMillis;
    public final ScheduledExecutorService scheduler;

    public RetryConfig(int maxAttempts, FixedDelay delay, Long timeoutMillis, ScheduledExecutorService scheduler) {
        this.maxAttempts = maxAttempts;
        this.delay = delay;
        this.timeoutMillis = timeoutMillis;
        this.scheduler = scheduler;
    }
}
