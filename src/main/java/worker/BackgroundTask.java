/*
 * Base for work items: subclasses implement execute, and the cancelled flag is atomic so one
 * thread can set it while another reads it.
 */
package worker;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work run off the main thread; the handler gets message 0 once execute has returned.
 */
public abstract class BackgroundTask {
    public final Handler handler;
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public BackgroundTask(Handler handler) {
        this.handler = handler;
    }

    public abstract void execute();
}
