/*
 * Keeps the suspended state of SetPopupSizeCommandPerformer's performCommand so it can resume.
 * invokeSuspend saves the resume value, marks label and re-enters the performer's perform with
 * this continuation.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizeCommandPerformer", f = "SetPopupSizeCommandPerformer.kt", l = 24, m = "performCommand")
public final class SetPopupSizeContinuation extends ContinuationImpl {
    public final SetPopupSizeCommandPerformer performer;
    public int label;
    /**
     * The resume value, read by perform after re-entry.
     */
    public Object result;

    public SetPopupSizeContinuation(SetPopupSizeCommandPerformer performer, Continuation<? super SetPopupSizeContinuation> completion) {
        super((Continuation) completion);
        this.performer = performer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of label and leaves the stored state number in bits 0 to 30.
        this.label |= Integer.MIN_VALUE;
        // The null first argument means the command inputs are not kept here. The continuation
        // carries all the state.
        return this.performer.perform(null, this);
    }
}
