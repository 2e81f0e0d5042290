/*
 * Wraps a Callable so it can run in place through call or in the background through AsyncTask,
 * whose submit gets the result and error consumers.
 */
package com.yandex.passport.legacy.async;

import java.util.concurrent.Callable;

/**
 * Work that computes a value when called; AsyncTask runs it in the background.
 */
public class Task<T> {
    public final Callable<T> callable;

    public Task(Callable<T> callable) {
        this.callable = callable;
    }

    /**
     * Any exception the callable throws passes through unchanged.
     */
    public T call() throws Exception {
        return this.callable.call();
    }

    public AsyncResult execute(Consumer<? super T> onResult, Consumer<? super Throwable> onError) {
        return new AsyncTask<>(this).submit(onResult, onError);
    }

    public static AsyncResult executeAsync(Runnable runnable) {
        return AbstractTask.fromRunnable(runnable);
    }
}
