/*
 * Holds the suspended state of SetCurrentAccountMiddleware.setCurrentAccount, which has one
 * suspension point. Each time the coroutine resumes, o saves the value, sets the resume flag on
 * label and calls setCurrentAccount again with this object. It does not hand the raw outcome
 * straight back.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.model.middleware.SetCurrentAccountMiddleware", f = "SetCurrentAccountMiddleware.kt", l = 36, m = "setCurrentAccount-gIAlu-s")
public final class SetCurrentAccountContinuation extends bi.c_2 {
    public Object result;
    public int label;
    public final SetCurrentAccountMiddleware this$0;

    public SetCurrentAccountContinuation(SetCurrentAccountMiddleware setCurrentAccountMiddleware, kotlin.coroutines.Continuation<? super SetCurrentAccountContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = setCurrentAccountMiddleware;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object access$setCurrentAccount = SetCurrentAccountMiddleware.setCurrentAccount(this.this$0, null, this);
        // The suspension marker is passed through unchanged so the caller still sees the
        // suspension, and any other result is wrapped in uh.k_2 before it is returned.
        return access$setCurrentAccount == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? access$setCurrentAccount : new uh.k_2<>(access$setCurrentAccount);
    }
}
