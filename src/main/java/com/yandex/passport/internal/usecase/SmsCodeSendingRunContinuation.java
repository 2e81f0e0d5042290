/*
 * Carries the suspended state of SmsCodeSendingUseCase.run. o stores the resumed value in result,
 * sets the sign bit of label and calls run again with this continuation.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: SmsCodeSendingUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.SmsCodeSendingUseCase", f = "SmsCodeSendingUseCase.kt", l = {36}, m = "run-gIAlu-s")
public final class SmsCodeSendingRunContinuation extends bi.c_2 {
    public int label;
    public Object result;
    public final SmsCodeSendingUseCase useCase;

    public SmsCodeSendingRunContinuation(SmsCodeSendingUseCase smsCodeSendingUseCase, kotlin.coroutines.Continuation<? super SmsCodeSendingRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.useCase = smsCodeSendingUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The input argument is null on re-entry; only this continuation is handed over.
        return this.useCase.run(null, this);
    }
}
