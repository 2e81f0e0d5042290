/*
 * Carries the state of a suspended CloseCommandPerformer.performCommand call: the performer, the
 * resume value and a label. Resuming stores the value, flags the label and calls performCommand
 * again with Unit and this object.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.sloth.command.performers.CloseCommandPerformer", f = "CloseCommandPerformer.kt", l = {27}, m = "performCommand")
public final class CloseCommandPerformCommandContinuation extends ContinuationImpl {
    public int label;

    public Object result;
    public final CloseCommandPerformer performer;

    public CloseCommandPerformCommandContinuation(CloseCommandPerformer closeCommandPerformer, Continuation<? super CloseCommandPerformCommandContinuation> continuation) {
        super((Continuation) continuation);
        this.performer = closeCommandPerformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells the resumed call that this state object already exists and
        // should be reused.
        this.label |= Integer.MIN_VALUE;
        return this.performer.performCommand(kotlin.Unit.INSTANCE, this);
    }
}
