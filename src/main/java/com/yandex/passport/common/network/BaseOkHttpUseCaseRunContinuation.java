/*
 * Holds the suspended state of BaseOkHttpUseCase.run between resumptions. It keeps the use case
 * and the latest result, and o re-enters run with itself as the continuation.
 */
package com.yandex.passport.common.network;

import bi.c_2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.yandex.passport.common.network.BaseOkHttpUseCase", f = "BaseOkHttpUseCase.kt", l = {21}, m = "run-gIAlu-s")
public final class BaseOkHttpUseCaseRunContinuation extends c_2 {
    public Object result;
    public int stateFlags;
    public final BaseOkHttpUseCase useCase;

    public BaseOkHttpUseCaseRunContinuation(BaseOkHttpUseCase baseOkHttpUseCase, Continuation<? super BaseOkHttpUseCaseRunContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = baseOkHttpUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
