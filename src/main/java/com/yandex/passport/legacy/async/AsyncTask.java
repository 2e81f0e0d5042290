/*
 * submit returns this task, whose cancel both interrupts the work and suppresses delivery.
 */
package com.yandex.passport.legacy.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a Task in the background and hands its value, or what it threw, to the callbacks on the
 * main thread, unless it was cancelled first.
 */
public final class AsyncTask<T> extends AbstractTask {
    public final Task<T> task;

    public AsyncTask(Task<T> task) {
        this.task = task;
    }

    public AsyncResult submit(Consumer<? super T> onResult, Consumer<? super Throwable> onError) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.future = EXECUTOR.submit(() -> {
            try {
                T value = this.task.call();
                mainHandler.post(() -> {
                    // The flag is read when the posted runnable runs, so cancelling on the main
                    // thread before delivery drops the result even after call has finished.
                    if (!this.cancelled) {
                        onResult.accept(value);
                    }
                });
            } catch (Throwable throwable) {
                mainHandler.post(() -> {
                    if (!this.cancelled) {
                        onError.accept(throwable);
                    }
                });
            }
        });
        return this;
    }
}
