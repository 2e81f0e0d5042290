/*
 * Resumes a suspended run of AuthorizeByPasswordUseCase; it keeps the resumed value and label, and
 * when resumed calls run again with itself as continuation.
 */
package com.yandex.passport.internal.usecase.authorize;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase", f = "AuthorizeByPasswordUseCase.kt", l = {37, 49}, m = "run-gIAlu-s")
public final class AuthorizeByPasswordUseCaseContinuation extends ContinuationImpl {
    // account and params are public slots for state across the suspension points and are not
    // assigned in this class; account is typed as the use case itself.
    public AuthorizeByPasswordUseCase account;
    public AuthorizeByPasswordUseCase.AuthorizeByPasswordParams params;
    public java.lang.Object result;
    public int label;
    public final AuthorizeByPasswordUseCase useCase;

    public AuthorizeByPasswordUseCaseContinuation(AuthorizeByPasswordUseCase authorizeByPasswordUseCase, Continuation<? super AuthorizeByPasswordUseCaseContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = authorizeByPasswordUseCase;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Null stands for the params argument, since the resumed run reads its state from this
        // object.
        return this.useCase.run(null, this);
    }
}
