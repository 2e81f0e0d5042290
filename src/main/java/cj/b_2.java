/*
 * Thread factory giving every thread the same fixed name and daemon flag; threads are returned
 * unstarted, so the caller must start them.
 */
package cj;

import java.util.concurrent.ThreadFactory;

public final class b_2 implements ThreadFactory {
    public final String a;
    public final boolean b;

    public b_2(String threadName, boolean daemon) {
        this.a = threadName;
        this.b = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, a);
        thread.setDaemon(b);
        return thread;
    }
}
