/*
 * Holds a cancelled flag and the Future of the submitted work. fromRunnable submits at once to the
 * shared cached pool, which starts threads as needed and reuses idle ones.
 */
package com.yandex.passport.legacy.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background work that can be cancelled; all of it runs on one shared pool.
 */
public abstract class AbstractTask implements AsyncResult {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public volatile boolean cancelled;
    public Future<?> future;

    @Override
    public void cancel() {
        this.cancelled = true;
        if (this.future != null) {
            // cancel(true) interrupts a running thread; work that ignores interrupts runs on, and
            // cancelling after completion has no effect.
            this.future.cancel(true);
        }
    }

    /** Runs the runnable in the background now; cancelling interrupts it. */
    public static AsyncResult fromRunnable(Runnable runnable) {
        AbstractTask task = new AbstractTask() {
        };
        task.future = EXECUTOR.submit(runnable);
        return task;
    }

    public static AsyncResult executeAsync(Runnable runnable) {
        return fromRunnable(runnable);
    }
}
