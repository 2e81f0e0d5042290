/*
 * The queue and the running flag are guarded by this object's lock. execute queues the task and
 * dispatches it only when nothing is running; onFinished clears the flag and dispatches the next
 * task.
 */
package app.pulse;

import app.support.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the reporter's tasks one at a time and in order, each on a thread of the given executor at
 * background priority; the next starts when the last one has finished, even if it threw.
 */
public final class PulseRunner implements Executor {
    public final Executor threads;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public boolean running;

    public PulseRunner(Executor threads) {
        this.threads = threads;
    }

    @Override
    public final synchronized void execute(Runnable task) {
        queue.add(task);
        if (!running) {
            scheduleNext();
        }
    }

    /**
     * Must be called exactly once per dispatched task: a missed call leaves running true and
     * stalls the queue, and an extra call lets two tasks run at once.
     */
    public final synchronized void onFinished() {
        running = false;
        scheduleNext();
    }

    /**
     * Called only with the lock held. An empty queue leaves running false, so the next execute
     * dispatches at once.
     */
    private void scheduleNext() {
        Runnable next = queue.poll();
        if (next != null) {
            running = true;
            threads.execute(new DispatchRunnable(5, this, next));
        }
    }
}
