/*
 * Continuation for UpdateChildrenInfoUseCase.run: it keeps the use case, saved locals, the last
 * result and a label, and on resumption stores the result and calls run again with itself.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.AuthTrack;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.usecase.UpdateChildrenInfoUseCase", f = "UpdateChildrenInfoUseCase.kt", l = {20}, m = "run-gIAlu-s")
public final class RunContinuation extends ContinuationImpl {
    public UpdateChildrenInfoUseCase savedUseCase;
    public AuthTrack savedTrack;
    public Object result;
    public int label;
    public final UpdateChildrenInfoUseCase useCase;

    public RunContinuation(UpdateChildrenInfoUseCase useCase, Continuation<? super RunContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its low bits; for example 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
