/*
 * Executor that posts each runnable to a handler, so the runnable runs later on that handler's
 * looper thread and never on the caller's stack.
 */
package api.connection;

import android.os.Handler;

import java.util.concurrent.Executor;

import handlers.LooperHandler;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(LooperHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }

}
