/*
 * Carries the suspended state of DeletePhonishForeverUseCase.run. On each resumption o stores the
 * delivered value in result, flags label and calls run again with this object as its continuation.
 */
package com.yandex.passport.internal.usecase;

/* compiled from: DeletePhonishForeverUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase", f = "DeletePhonishForeverUseCase.kt", l = {25}, m = "run-gIAlu-s")
public final class DeletePhonishForeverRunContinuation extends bi.c_2 {
    public int label;
    public Object result;
    public final DeletePhonishForeverUseCase useCase;

    public DeletePhonishForeverRunContinuation(DeletePhonishForeverUseCase deletePhonishForeverUseCase, kotlin.coroutines.Continuation<? super DeletePhonishForeverRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.useCase = deletePhonishForeverUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The input argument is null on re-entry; run gets this same object, now holding result
        // and the flagged label.
        return this.useCase.run(null, this);
    }
}
