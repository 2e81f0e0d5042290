/*
 * run calls block, then passes its result straight to callback, both synchronously on the running
 * thread.
 */
package tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs the block and hands what it returns to the callback, on the thread that runs the task.
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Function1 callback;
    public final Function0 block;

    public CallbackTask(int kind, Function1 callback, Function0 block) {
        this.kind = kind;
        this.callback = callback;
        this.block = block;
    }

    @Override
    public final void run() {
        // An exception from block leaves run and callback is not called; a null result is passed
        // on as null.
        this.callback.invoke(this.block.invoke());
    }
}
