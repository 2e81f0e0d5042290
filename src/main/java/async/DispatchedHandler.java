/*
 * Delays a Runnable by a number of milliseconds on the scheduler it is given; Scopes uses it to
 * wait between poll attempts. The returned future is not kept, so once posted a task stops only
 * through its own checks.
 */
package async;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks after a pause on the given scheduler.
 */
public final class DispatchedHandler {
    public final ScheduledExecutorService scheduler;

    public DispatchedHandler(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }

    public final void postDelayed(Runnable task, long delayMillis) {
        this.scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
