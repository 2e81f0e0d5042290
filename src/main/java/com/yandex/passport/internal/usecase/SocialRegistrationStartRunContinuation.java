/*
 * Carries the suspended state of SocialRegistrationStartUseCase.run. Besides label, it has slots
 * for parameters, a LoadingScope and results. On each resumption o stores the delivered value and
 * re-enters run with this object.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: SocialRegistrationStartUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.SocialRegistrationStartUseCase", f = "SocialRegistrationStartUseCase.kt", l = {37, 135}, m = "run-gIAlu-s")
public final class SocialRegistrationStartRunContinuation extends bi.c_2 {
    public int label;
    public Object params;
    public Object result;
    public LoadingUseCase.LoadingScope state;
    public Object value;
    public final SocialRegistrationStartUseCase useCase;

    public SocialRegistrationStartRunContinuation(SocialRegistrationStartUseCase socialRegistrationStartUseCase, kotlin.coroutines.Continuation<? super SocialRegistrationStartRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.useCase = socialRegistrationStartUseCase;
    }

    @Override
    public final Object o(Object obj) {
        // The resumed value goes into value; result is not written by o.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
