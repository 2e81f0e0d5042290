/*
 * Holds the suspended state of SetCurrentAccountPerformer.checkChallenge so the call can be
 * resumed. The state machine keeps its progress in label and the resumed value in result, and
 * invokeSuspend re-enters checkChallenge with this same object.
 */
package com.yandex.passport.internal.methods.performer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.methods.performer.SetCurrentAccountPerformer", f = "SetCurrentAccountPerformer.kt", l = {33}, m = "checkChallenge-IoAF18A")
public final class CheckChallengeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // Performer whose checkChallenge is re-entered on each resumption; it is fixed at
    // construction.
    public final SetCurrentAccountPerformer this$0;

    public CheckChallengeContinuation(SetCurrentAccountPerformer setCurrentAccountPerformer, Continuation<? super CheckChallengeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = setCurrentAccountPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells checkChallenge that it is being resumed through this
        // continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object a = SetCurrentAccountPerformer.checkChallenge(this.this$0, this);
        // COROUTINE_SUSPENDED is passed up unchanged so the caller keeps waiting; any other value
        // is the finished result and is wrapped in uh.k_2.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : new uh.k_2<>(a);
    }
}
