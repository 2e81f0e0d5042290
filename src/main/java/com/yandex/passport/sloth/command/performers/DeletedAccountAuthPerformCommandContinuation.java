/*
 * Keeps the resume state for a suspended performCommand call on SubmitParamsCommandPerformer: the
 * performer, the value it resumed with, and a label. invokeSuspend saves that value, sets the
 * label's sign bit and calls performCommand again with Unit and this object.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.sloth.command.performers.DeletedAccountAuthCommandPerformer", f = "DeletedAccountAuthCommandPerformer.kt", l = {27}, m = "performCommand")
public final class DeletedAccountAuthPerformCommandContinuation extends ContinuationImpl {
    public int label;

    // Value passed to invokeSuspend on resume, kept here for the resumed performCommand call.
    public Object result;
    public final SubmitParamsCommandPerformer performer;

    public DeletedAccountAuthPerformCommandContinuation(SubmitParamsCommandPerformer deletedAccountAuthCommandPerformer, Continuation<? super DeletedAccountAuthPerformCommandContinuation> continuation) {
        super((Continuation) continuation);
        this.performer = deletedAccountAuthCommandPerformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.performer.performCommand(kotlin.Unit.INSTANCE, this);
    }
}
