/*
 * Names its threads app-executor-1, app-executor-2 and so on, counting across every thread the
 * shared instance makes, and marks them as daemons so they never keep the JVM running.
 */
package app.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the app's worker threads and keeps them from holding the process alive.
 */
public final class ExecutorThreadFactory implements ThreadFactory {
    public static final ExecutorThreadFactory factory = new ExecutorThreadFactory();
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet keeps the numbers unique even when threads are created at the same time.
        Thread thread = new Thread(runnable, "app-executor-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
