/*
 * Carries the suspended state of CountrySuggestionUseCase's run. Each time the coroutine resumes,
 * o records the delivered value and re-enters the use case's static runSuspendImpl, passing this
 * object back as the continuation.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: CountrySuggestionUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.CountrySuggestionUseCase", f = "CountrySuggestionUseCase.kt", l = {29}, m = "run-gIAlu-s$suspendImpl")
public final class CountrySuggestionRunContinuation extends bi.c_2 {
    public int label;
    public Object result;
    public final CountrySuggestionUseCase useCase;

    public CountrySuggestionRunContinuation(CountrySuggestionUseCase countrySuggestionUseCase, kotlin.coroutines.Continuation<? super CountrySuggestionRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.useCase = countrySuggestionUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label intact, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CountrySuggestionUseCase.runSuspendImpl(this.useCase, null, this);
    }
}
