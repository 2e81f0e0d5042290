/*
 * Resumes a suspended run of SuggestedLanguageUseCase by storing the resumed value, flagging the
 * label and calling the static runSuspendImpl.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.usecase.SuggestedLanguageUseCase", f = "SuggestedLanguageUseCase.kt", l = {30}, m = "run-gIAlu-s$suspendImpl")
public final class SuggestedLanguageUseCaseContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public int label;
    public final SuggestedLanguageUseCase useCase;

    public SuggestedLanguageUseCaseContinuation(SuggestedLanguageUseCase suggestedLanguageUseCase, Continuation<? super SuggestedLanguageUseCaseContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = suggestedLanguageUseCase;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The static form takes the use case explicitly as its first argument; the parameter is
        // null because the resumed call works from this continuation's state.
        return SuggestedLanguageUseCase.runSuspendImpl(this.useCase, null, this);
    }
}
