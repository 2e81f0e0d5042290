/*
 * Resumes a suspended resizeImage call of UpdateAvatarUseCase, storing the resumed value and
 * flagged label before calling it again.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.usecase.UpdateAvatarUseCase", f = "UpdateAvatarUseCase.kt", l = {91}, m = "resizeImage")
public final class UpdateAvatarUseCaseContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public int label;
    public final UpdateAvatarUseCase useCase;

    public UpdateAvatarUseCaseContinuation(UpdateAvatarUseCase updateAvatarUseCase, Continuation<? super UpdateAvatarUseCaseContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = updateAvatarUseCase;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // resizeImage is static and receives the use case first; null replaces its other input
        // since resumption relies on state in this continuation, and its return value, suspended
        // marker or not, goes straight back.
        return UpdateAvatarUseCase.resizeImage(this.useCase, null, this);
    }
}
