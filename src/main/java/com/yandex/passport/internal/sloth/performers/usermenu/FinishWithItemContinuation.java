/*
 * Keeps the suspended state of FinishWithItemCommandPerformer's performCommand so it can continue
 * later. On resume it stores the result, flags label and calls the performer's perform again with
 * itself.
 */
package com.yandex.passport.internal.sloth.performers.usermenu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer", f = "FinishWithItemCommandPerformer.kt", l = 24, m = "performCommand")
public final class FinishWithItemContinuation extends ContinuationImpl {
    public final FinishWithItemCommandPerformer performer;
    public int label;
    /**
     * The value delivered on resumption, kept for perform to pick up.
     */
    public Object result;

    public FinishWithItemContinuation(FinishWithItemCommandPerformer performer, Continuation<? super FinishWithItemContinuation> completion) {
        super((Continuation) completion);
        this.performer = performer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label still
        // hold the state number.
        this.label |= Integer.MIN_VALUE;
        // Passes null in place of the command arguments, and this continuation supplies the saved
        // state.
        return this.performer.perform(null, this);
    }
}
