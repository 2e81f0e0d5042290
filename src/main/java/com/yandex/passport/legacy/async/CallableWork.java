/*
 * Forwards call to the wrapped callable, returning its value and letting any exception it throws
 * propagate unchanged.
 */
package com.yandex.passport.legacy.async;

import java.util.concurrent.Callable;

/**
 * A callable handed to a Task as its work.
 */
public final class CallableWork<T> implements Callable<T> {
    public final Callable<T> work;

    public CallableWork(Callable<T> work) {
        this.work = work;
    }

    @Override
    public T call() throws Exception {
        return this.work.call();
    }
}
