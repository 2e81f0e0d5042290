/*
 * Static entry point; executeAsync hands the Runnable to AbstractTask.fromRunnable.
 */
package com.yandex.passport.legacy.async;

public final class Tasks {
    private Tasks() {
    }

    public static AsyncResult executeAsync(Runnable runnable) {
        return AbstractTask.fromRunnable(runnable);
    }
}
