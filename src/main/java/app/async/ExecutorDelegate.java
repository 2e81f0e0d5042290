/*
 * Marks executors that a DelegatingExecutorService can forward to; Custom is a fixed-size
 * ThreadPoolExecutor.
 */
package app.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The executor service that a DelegatingExecutorService forwards to.
 */
public interface ExecutorDelegate extends ExecutorService {

    /**
     * A pool of the given number of threads, which end after a minute without work.
     */
    final class Custom extends ThreadPoolExecutor implements ExecutorDelegate {
        public Custom(int threads) {
            // Equal core and maximum sizes with an unbounded queue: at most threads tasks run at
            // once, and the rest wait in the queue.
            super(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            allowCoreThreadTimeOut(true);
        }
    }
}
