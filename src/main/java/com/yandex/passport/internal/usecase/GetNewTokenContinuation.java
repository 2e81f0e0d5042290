/*
 * Resumes a suspended fetchClientTokenFromNetwork call of GetClientTokenUseCase: it stores the
 * resumed value, flags the label and calls the method again. It returns the suspension marker as
 * is or wraps a finished value in a Result.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.account.PassportAccount;

import kotlinbase.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.usecase.GetClientTokenUseCase", f = "GetClientTokenUseCase.kt", l = {131}, m = "getNewToken-yxL6bBk")
public final class GetNewTokenContinuation extends ContinuationImpl {
    // Public slot for a PassportAccount across the suspension; it is not assigned in this class.
    public PassportAccount account;
    public java.lang.Object result;
    public int label;
    public final GetClientTokenUseCase useCase;
    // A second use-case slot, separate from the final useCase field; it is also not assigned here.
    public GetClientTokenUseCase savedUseCase;

    public GetNewTokenContinuation(GetClientTokenUseCase getClientTokenUseCase, Continuation<? super GetNewTokenContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = getClientTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null since the call resumes from state held in this
        // continuation.
        java.lang.Object fetchClientTokenFromNetwork = this.useCase.fetchClientTokenFromNetwork(null, null, null, this);
        return fetchClientTokenFromNetwork == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchClientTokenFromNetwork : new Result(fetchClientTokenFromNetwork);
    }
}
