/*
 * Adds nothing to Task: the constructor passes the callable straight to Task's.
 */
package com.yandex.passport.legacy.async;

import java.util.concurrent.Callable;

public final class CallableTask<T> extends Task<T> {
    public CallableTask(Callable<T> callable) {
        super(callable);
    }
}
