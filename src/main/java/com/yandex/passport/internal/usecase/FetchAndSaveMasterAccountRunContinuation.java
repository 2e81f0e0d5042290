/*
 * Carries the suspended state of FetchAndSaveMasterAccountUseCase.run. o records the resumed
 * value, sets the sign bit of label and calls run again with this object as the continuation.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: FetchAndSaveMasterAccountUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase", f = "FetchAndSaveMasterAccountUseCase.kt", l = {19}, m = "run-gIAlu-s")
public final class FetchAndSaveMasterAccountRunContinuation extends bi.c_2 {
    // o never writes currentUseCase or params; they stay null unless the code using this
    // continuation assigns them.
    public FetchAndSaveMasterAccountUseCase currentUseCase;
    public int label;
    public FetchMasterAccountUseCase.Params params;
    public Object result;
    public final FetchAndSaveMasterAccountUseCase useCase;

    public FetchAndSaveMasterAccountRunContinuation(FetchAndSaveMasterAccountUseCase fetchAndSaveMasterAccountUseCase, kotlin.coroutines.Continuation<? super FetchAndSaveMasterAccountRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.useCase = fetchAndSaveMasterAccountUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the low bits of label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
