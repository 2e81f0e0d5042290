/*
 * Carries the suspended state of ScopeUrlUseCase.run. On each resumption o saves the value in
 * result, flags label and re-enters run with this continuation.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: ScopeUrlUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.ScopeUrlUseCase", f = "ScopeUrlUseCase.kt", l = {40}, m = "run-gIAlu-s")
public final class ScopeUrlRunContinuation extends bi.c_2 {
    // o never writes currentUseCase or params; they stay null unless other code using this
    // continuation assigns them.
    public ScopeUrlUseCase currentUseCase;
    public int label;
    public ScopeUrlUseCase.Params params;
    public Object result;
    public final ScopeUrlUseCase useCase;

    public ScopeUrlRunContinuation(ScopeUrlUseCase scopeUrlUseCase, kotlin.coroutines.Continuation<? super ScopeUrlRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.useCase = scopeUrlUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
