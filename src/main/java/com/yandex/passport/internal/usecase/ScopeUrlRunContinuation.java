package com.yandex.passport.internal.usecase;

/* compiled from: ScopeUrlUseCase.kt */
@bi.e_2(c = "com.yandex.passport.internal.usecase.ScopeUrlUseCase", f = "ScopeUrlUseCase.kt", l = {40}, m = "run-gIAlu-s")
public final class ScopeUrlRunContinuation extends bi.c_2 {
    // Holds the use case and params of ScopeUrlUseCase.run while it is suspended.
    public ScopeUrlUseCase currentUseCase;
    public int label;
    public ScopeUrlUseCase.Params params;
    public Object result;
    public final ScopeUrlUseCase useCase;

    public ScopeUrlRunContinuation(ScopeUrlUseCase scopeUrlUseCase, zh.d_2<? super ScopeUrlRunContinuation> continuation) {
        super((zh.d_2) continuation);
        this.useCase = scopeUrlUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so run ignores the null params argument.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
