/*
 * Adapts a plain Function1 of a continuation into a SuspendLambda that launch can start. invoke
 * makes a fresh copy bound to the completion and runs invokeSuspend. With label 0 the body runs
 * once; on resumption label is 1, so the body is skipped and Unit returned.
 */
package slab;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs a suspending body, given as a function of its continuation, as a coroutine.
 */
public final class SuspendBlock extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    private final Function1<Continuation<Object>, Object> body;
    private int label;

    public SuspendBlock(Function1<Continuation<Object>, Object> body, Continuation<? super Unit> completion) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation<Object>) completion);
        this.body = body;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a new instance sharing the body, so every launch has its own label.
        return (Continuation) new SuspendBlock(body, (Continuation<? super Unit>) completion);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((SuspendBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // If the body suspends, the marker is passed up; on resumption invokeSuspend runs
            // again with label 1 and returns Unit, dropping the body's own result.
            if (body.invoke(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
