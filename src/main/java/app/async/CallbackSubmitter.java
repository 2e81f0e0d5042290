/*
 * Kotlin one-argument lambda that, when invoked with a callback, pairs it with the stored block in
 * a CallbackTask and submits that task to the stored executor.
 */
package app.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tasks.CallbackTask;
import kotlin.Unit;

public final class CallbackSubmitter extends Lambda implements Function1 {
    public final Function0<Outcome<Object>> block;
    public final DelegatingExecutorService.CustomExecutor executor;

    public CallbackSubmitter(DelegatingExecutorService.CustomExecutor executorService, Function0<? extends Outcome<Object>> callback) {
        super(1);
        this.executor = executorService;
        this.block = (Function0<Outcome<Object>>) (Function0) callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Function1; anything else fails this cast with ClassCastException
        // before any task is made.
        Function1 callback = (Function1) obj;
        Intrinsics.f("callback", callback);
        CallbackTask task = new CallbackTask(2, callback, this.block);
        // The Future from submit is dropped, so the caller cannot wait on or cancel the task from
        // here.
        this.executor.submit(task);
        return Unit.INSTANCE;
    }
}
