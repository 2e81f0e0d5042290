/*
 * Carries the suspended state of RegisterPhonishUseCase.run. o stores the resumed value in result,
 * sets the sign bit of label and calls run again with null input and this continuation.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: RegisterPhonishUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.RegisterPhonishUseCase", f = "RegisterPhonishUseCase.kt", l = {29}, m = "run-gIAlu-s")
public final class RegisterPhonishRunContinuation extends bi.c_2 {
    public int label;
    // o never touches params; it stays null unless other code using this continuation sets it.
    public RegisterPhonishUseCase.Params params;
    public Object result;
    public final RegisterPhonishUseCase useCase;

    public RegisterPhonishRunContinuation(RegisterPhonishUseCase registerPhonishUseCase, kotlin.coroutines.Continuation<? super RegisterPhonishRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.useCase = registerPhonishUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
