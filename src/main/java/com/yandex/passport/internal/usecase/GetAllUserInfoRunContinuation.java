package com.yandex.passport.internal.usecase;

/* compiled from: GetAllUserInfoUseCase.kt */
@bi.e_2(c = "com.yandex.passport.internal.usecase.GetAllUserInfoUseCase", f = "GetAllUserInfoUseCase.kt", l = {40}, m = "run-gIAlu-s")
public final class GetAllUserInfoRunContinuation extends bi.c_2 {
    // Holds the state of GetAllUserInfoUseCase.run while it is suspended.
    public GetAllUserInfoUseCase currentUseCase;
    public int label;
    public Object result;
    public final GetAllUserInfoUseCase useCase;

    public GetAllUserInfoRunContinuation(GetAllUserInfoUseCase getAllUserInfoUseCase, zh.d_2<? super GetAllUserInfoRunContinuation> continuation) {
        super((zh.d_2) continuation);
        this.useCase = getAllUserInfoUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, not a fresh call with null params.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
