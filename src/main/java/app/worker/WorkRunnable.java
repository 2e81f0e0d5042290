/*
 * Waits for a prerequisite future, then starts the worker's task and completes the callback future
 * with its result, storing that result on the worker as well. Any failure, including one from the
 * wait, goes to the callback as an exception.
 */
package app.worker;

import u1.Logger;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.work.impl.utils.futures.SettableFuture;

public final class WorkRunnable implements Runnable {
    public final WorkSpec worker;
    public final ListenableFuture future;
    public final SettableFuture callback;

    public WorkRunnable(WorkSpec worker, SettableFuture future, SettableFuture callback) {
        this.worker = worker;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SettableFuture callback = this.callback;
        WorkSpec worker = this.worker;
        try {
            // Blocks this thread until the future finishes; a failed or cancelled future throws
            // here, so the task is not started.
            this.future.get();
            Logger logger = Logger.get();
            String tag = WorkSpec.TAG;
            // the formatted message is built but never handed to the logger
            String.format("Starting work for %s", worker.details.name);
            logger.log();
            callback.set(worker.result = worker.task.start());
        } catch (Throwable e) {
            callback.setException(e);
        }
    }
}
