/*
 * Holds the suspended state of RetryingUseCase.runSuspendImpl between resumptions. It keeps the
 * use case it belongs to, some saved working values and the latest result. On each resumption, o
 * stores that result and re-enters runSuspendImpl with itself as the continuation.
 */
package com.yandex.passport.common.domain;

import bi.c_2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.yandex.passport.common.domain.RetryingUseCase", f = "RetryingUseCase.kt", l = {43, 88}, m = "run-gIAlu-s$suspendImpl")
public final class RetryingUseCaseRunContinuation extends c_2 {
    public RetryingUseCase retryUseCase;
    public Object savedValue;
    public ObjectRef holder;
    public Object result;
    public int stateFlags;
    public final RetryingUseCase<Object, Object> useCase;

    public RetryingUseCaseRunContinuation(RetryingUseCase<Object, Object> retryingUseCase, Continuation<? super RetryingUseCaseRunContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = retryingUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return RetryingUseCase.runSuspendImpl(this.useCase, null, this);
    }
}
