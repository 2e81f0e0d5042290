package com.yandex.passport.internal.usecase;

/* compiled from: GetClientTokenUseCase.kt */
@bi.e_2(c = "com.yandex.passport.internal.usecase.GetClientTokenUseCase", f = "GetClientTokenUseCase.kt", l = 52, m = "run-gIAlu-s$suspendImpl")
public final class GetClientTokenRunContinuation extends bi.c_2 {
    /**
     * Suspended state of GetClientTokenUseCase.run, resumed through the static suspendImpl.
     */
    public Object result;
    public int label;
    public final GetClientTokenUseCase this$0;

    public GetClientTokenRunContinuation(GetClientTokenUseCase getClientTokenUseCase, zh.d_2<? super GetClientTokenRunContinuation> continuation) {
        super((zh.d_2) continuation);
        this.this$0 = getClientTokenUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sign bit flags resumption for runSuspendImpl.
        this.label |= Integer.MIN_VALUE;
        return GetClientTokenUseCase.runSuspendImpl(this.this$0, null, this);
    }
}
