/*
 * Carries the suspended state of GetAllUserInfoUseCase.run. On each resumption o saves the
 * delivered value, sets the sign bit of label and calls run again with this continuation.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: GetAllUserInfoUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.GetAllUserInfoUseCase", f = "GetAllUserInfoUseCase.kt", l = {40}, m = "run-gIAlu-s")
public final class GetAllUserInfoRunContinuation extends bi.c_2 {
    // o never sets currentUseCase; it stays null unless other code using this continuation assigns
    // it.
    public GetAllUserInfoUseCase currentUseCase;
    public int label;
    public Object result;
    public final GetAllUserInfoUseCase useCase;

    public GetAllUserInfoRunContinuation(GetAllUserInfoUseCase getAllUserInfoUseCase, kotlin.coroutines.Continuation<? super GetAllUserInfoRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.useCase = getAllUserInfoUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
