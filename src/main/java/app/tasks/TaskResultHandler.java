/*
 * Hands a finished Task's outcome back to a suspended coroutine. When task.l() is true, task.h()
 * is cast to String and written to the controller's textSink; otherwise task.g() is called. In
 * either case the continuation then resumes with Unit, so the awaiting coroutine proceeds after
 * both outcomes.
 */
package app.tasks;

import i8.OnCompleteListener;
import i8.Task;

import ii.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class TaskResultHandler<TResult> implements OnCompleteListener {
    public final AccountSlabBindAction controller;
    public final Continuation<kotlin.Unit> continuation;

    public TaskResultHandler(AccountSlabBindAction controller, SafeContinuation continuation) {
        this.controller = controller;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.f("task", task);
        if (task.l()) {
            String result = (String) task.h();
            this.controller.textSink.setText(result);
        } else {
            task.g();
        }
        kotlin.Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
