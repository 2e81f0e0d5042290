/*
 * Holds the resume state for a suspended performCommand call on CloseCommandPerformer: the
 * performer to call back, the value the call resumed with, and a label. On resume, invokeSuspend
 * stores the value, flags the label and enters performCommand again with Unit and this same
 * object.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.sloth.command.performers.ChooseAccountCommandPerformer", f = "ChooseAccountCommandPerformer.kt", l = {27}, m = "performCommand")
public final class ChooseAccountPerformCommandContinuation extends ContinuationImpl {
    public int label;

    public Object result;
    public final CloseCommandPerformer performer;

    public ChooseAccountPerformCommandContinuation(CloseCommandPerformer chooseAccountCommandPerformer, Continuation<? super ChooseAccountPerformCommandContinuation> continuation) {
        super((Continuation) continuation);
        this.performer = chooseAccountCommandPerformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark that this object is being resumed rather than handed
        // in fresh.
        this.label |= Integer.MIN_VALUE;
        return this.performer.performCommand(kotlin.Unit.INSTANCE, this);
    }
}
