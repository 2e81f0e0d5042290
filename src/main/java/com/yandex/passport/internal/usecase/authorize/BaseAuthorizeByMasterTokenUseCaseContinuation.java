/*
 * Resumes a suspended run of an AbstractAuthorizeUseCase bound to AuthorizeParams, keeping the
 * resumed value and label and re-entering through the static runSuspendImpl.
 */
package com.yandex.passport.internal.usecase.authorize;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.usecase.authorize.BaseAuthorizeByMasterTokenUseCase", f = "BaseAuthorizeByMasterTokenUseCase.kt", l = {31, 32}, m = "run-gIAlu-s$suspendImpl")
public final class BaseAuthorizeByMasterTokenUseCaseContinuation extends ContinuationImpl {
    // account and params are public slots kept across the suspension points and are not set in
    // this class.
    public AbstractAuthorizeUseCase account;
    public AbstractAuthorizeUseCase.AuthorizeParams params;
    public java.lang.Object result;
    public int label;
    // Typed to AbstractAuthorizeUseCase with AuthorizeParams, so any subclass with those params
    // can be resumed through this class.
    public final AbstractAuthorizeUseCase<AbstractAuthorizeUseCase.AuthorizeParams> useCase;

    public BaseAuthorizeByMasterTokenUseCaseContinuation(AbstractAuthorizeUseCase<AbstractAuthorizeUseCase.AuthorizeParams> abstractAuthorizeByMasterTokenUseCase, Continuation<? super BaseAuthorizeByMasterTokenUseCaseContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = abstractAuthorizeByMasterTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The use case is passed explicitly to the static runSuspendImpl, and null replaces the
        // params because resumption continues from this continuation's saved state.
        return AbstractAuthorizeUseCase.runSuspendImpl(this.useCase, null, this);
    }
}
