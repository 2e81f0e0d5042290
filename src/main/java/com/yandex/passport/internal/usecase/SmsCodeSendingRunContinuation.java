package com.yandex.passport.internal.usecase;

/* compiled from: SmsCodeSendingUseCase.kt */
@bi.e_2(c = "com.yandex.passport.internal.usecase.SmsCodeSendingUseCase", f = "SmsCodeSendingUseCase.kt", l = {36}, m = "run-gIAlu-s")
public final class SmsCodeSendingRunContinuation extends bi.c_2 {
    // Holds the state of SmsCodeSendingUseCase.run while it is suspended.
    public int label;
    public Object result;
    public final SmsCodeSendingUseCase useCase;

    public SmsCodeSendingRunContinuation(SmsCodeSendingUseCase smsCodeSendingUseCase, zh.d_2<? super SmsCodeSendingRunContinuation> continuation) {
        super((zh.d_2) continuation);
        this.useCase = smsCodeSendingUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Setting the sign bit tells run to resume from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
