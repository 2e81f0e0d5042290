/*
 * Carries the suspended state of FetchMasterAccountUseCase.run. o stores the resumed value in
 * result, flags label and re-enters run with null input and this continuation.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: FetchMasterAccountUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.FetchMasterAccountUseCase", f = "FetchMasterAccountUseCase.kt", l = {45}, m = "run-gIAlu-s")
public final class FetchMasterAccountRunContinuation extends bi.c_2 {
    // currentUseCase and params are never set by o; they stay null until other code using this
    // continuation fills them.
    public FetchMasterAccountUseCase currentUseCase;
    public int label;
    public FetchMasterAccountUseCase.Params params;
    public Object result;
    public final FetchMasterAccountUseCase useCase;

    public FetchMasterAccountRunContinuation(FetchMasterAccountUseCase fetchMasterAccountUseCase, kotlin.coroutines.Continuation<? super FetchMasterAccountRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.useCase = fetchMasterAccountUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
