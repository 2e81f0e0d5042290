/*
 * Resumes a suspended loadClientToken call of GetClientTokenUseCase, storing the delivered value
 * and flagged label before re-entering the method with itself as continuation.
 */
package com.yandex.passport.internal.usecase;

import kotlinbase.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.usecase.GetClientTokenUseCase", f = "GetClientTokenUseCase.kt", l = {72}, m = "getClientToken-yxL6bBk")
public final class GetClientTokenUseCaseContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public int label;
    public final GetClientTokenUseCase useCase;

    public GetClientTokenUseCaseContinuation(GetClientTokenUseCase getClientTokenUseCase, Continuation<? super GetClientTokenUseCaseContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = getClientTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The three arguments are null because a resumed call continues from this continuation's
        // saved state.
        java.lang.Object clientToken = this.useCase.loadClientToken(null, null, null, this);
        // A COROUTINE_SUSPENDED marker is passed through untouched so the caller suspends as well;
        // any other value is a finished result and is wrapped in a Result.
        return clientToken == CoroutineSingletons.COROUTINE_SUSPENDED ? clientToken : new Result(clientToken);
    }
}
