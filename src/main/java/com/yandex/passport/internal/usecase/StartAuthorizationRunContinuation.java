/*
 * Carries the suspended state of StartAuthorizationUseCase.run. Besides label, it has slots for
 * parameters, a LoadingScope and a result. o stores the resumed value and re-enters run with this
 * continuation.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: StartAuthorizationUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.StartAuthorizationUseCase", f = "StartAuthorizationUseCase.kt", l = {48, 237}, m = "run-gIAlu-s")
public final class StartAuthorizationRunContinuation extends bi.c_2 {
    public int label;
    public Object params;
    public Object result;
    public LoadingUseCase.LoadingScope state;
    public final StartAuthorizationUseCase useCase;
    public Object value;

    public StartAuthorizationRunContinuation(StartAuthorizationUseCase startAuthorizationUseCase, kotlin.coroutines.Continuation<? super StartAuthorizationRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.useCase = startAuthorizationUseCase;
    }

    @Override
    public final Object o(Object obj) {
        // The delivered value lands in value, and result is left for other code.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
