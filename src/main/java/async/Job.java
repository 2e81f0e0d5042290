/*
 * Bundles what Scopes.poll needs for one poll. Scopes reads isCancelled before each step and again
 * after each check, and reads intervalMillis before each retry. DispatchedHandler does the
 * waiting, and the executor then runs the next step.
 */
package async;

import app.async.MutableFlag;
import java.util.concurrent.Executor;

/**
 * Where and how often a poll runs: its interval (one second when null), the handler that waits,
 * the executor that starts each step and the flag that cancels it.
 */
public final class Job {
    public static final long DEFAULT_INTERVAL = 1000;

    public final Long interval;
    public final DispatchedHandler handler;
    public final Executor executor;
    public final MutableFlag cancellation;

    public Job(Long interval, DispatchedHandler handler, Executor executor, MutableFlag cancellation) {
        this.interval = interval;
        this.handler = handler;
        this.executor = executor;
        this.cancellation = cancellation;
    }

    public final boolean isCancelled() {
        return this.cancellation.value;
    }

    /**
     * An interval of 0 is kept as it is, so retries follow at once; only null falls back to
     * DEFAULT_INTERVAL.
     */
    public final long intervalMillis() {
        return this.interval != null ? this.interval : DEFAULT_INTERVAL;
    }
}
