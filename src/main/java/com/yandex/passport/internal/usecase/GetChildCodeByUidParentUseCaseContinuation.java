/*
 * Lets a suspended run call of GetChildCodeByUidParentUseCase resume: it holds the use case, the
 * value delivered on resumption and the state label, and when resumed it calls run again with
 * itself as the continuation.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase", f = "GetChildCodeByUidParentUseCase.kt", l = {39}, m = "run-gIAlu-s")
public final class GetChildCodeByUidParentUseCaseContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public int label;
    public final GetChildCodeByUidParentUseCase useCase;

    public GetChildCodeByUidParentUseCaseContinuation(GetChildCodeByUidParentUseCase getChildCodeByUidParentUsCase, Continuation<? super GetChildCodeByUidParentUseCaseContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = getChildCodeByUidParentUsCase;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Null goes in as the parameter because a resumed run continues from the state kept in
        // this continuation, not from its arguments.
        return this.useCase.run(null, this);
    }
}
