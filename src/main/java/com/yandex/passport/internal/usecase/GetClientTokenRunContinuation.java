/*
 * Continuation for a suspended run of GetClientTokenUseCase that stores only the resumed result
 * and a label. o records the result, sets label's sign bit and re-enters the static runSuspendImpl
 * with the use case, a null argument and itself.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: GetClientTokenUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.GetClientTokenUseCase", f = "GetClientTokenUseCase.kt", l = 52, m = "run-gIAlu-s$suspendImpl")
public final class GetClientTokenRunContinuation extends bi.c_2 {
    public Object result;
    public int label;
    public final GetClientTokenUseCase this$0;

    public GetClientTokenRunContinuation(GetClientTokenUseCase getClientTokenUseCase, kotlin.coroutines.Continuation<? super GetClientTokenRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = getClientTokenUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GetClientTokenUseCase.runSuspendImpl(this.this$0, null, this);
    }
}
