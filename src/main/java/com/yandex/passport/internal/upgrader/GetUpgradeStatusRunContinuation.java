/*
 * Continuation for a suspended run of GetUpgradeStatusUseCase, with fields for the use case, its
 * params, the resumed result and a label. o resumes the run by calling back into the use case's b.
 */
package com.yandex.passport.internal.upgrader;

/* compiled from: GetUpgradeStatusUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase", f = "GetUpgradeStatusUseCase.kt", l = 41, m = "run-gIAlu-s")
public final class GetUpgradeStatusRunContinuation extends bi.c_2 {
    public GetUpgradeStatusUseCase useCase;
    public GetUpgradeStatusUseCase.GetUpgradeStatusParams params;
    public Object result;
    public int label;
    public final GetUpgradeStatusUseCase this$0;

    public GetUpgradeStatusRunContinuation(GetUpgradeStatusUseCase getUpgradeStatusUseCase, kotlin.coroutines.Continuation<? super GetUpgradeStatusRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = getUpgradeStatusUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit of label is set before b is re-entered with a null input, leaving this
        // object's fields as b's only source of state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}
