package bindings;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Where the payment module's polls wait (scheduler) and run (executor).
 */
public final class Dispatcher {
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    public Dispatcher(ScheduledExecutorService scheduler, Executor executor) {
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
