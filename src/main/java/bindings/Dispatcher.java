/*
 * Bundles where payment polls wait and run with the backend timeout, so they are handed around as
 * one config.
 */
package bindings;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The payment module's polling config: where its polls wait (scheduler) and run (executor), and
 * the backend's request timeout (null means no timeout).
 */
public final class Dispatcher {
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final Long timeout;

    public Dispatcher(ScheduledExecutorService scheduler, Executor executor) {
        this(scheduler, executor, null);
    }

    public Dispatcher(Long timeout) {
        // Each call creates its own single-thread scheduler and executor, so tasks given to a
        // Dispatcher built this way run one at a time on each.
        this(Executors.newSingleThreadScheduledExecutor(), Executors.newSingleThreadExecutor(), timeout);
    }

    public Dispatcher(ScheduledExecutorService scheduler, Executor executor, Long timeout) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.timeout = timeout;
    }
}
