/*
 * Holds the resume state for a suspended ShowDebugInfoCommandPerformer.performCommand call: the
 * performer, the resume value and a label. On resume it saves the value, flags the label and calls
 * performCommand again with this object.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer", f = "ShowDebugInfoCommandPerformer.kt", l = {20}, m = "performCommand")
public final class ShowDebugInfoPerformCommandContinuation extends ContinuationImpl {
    public int label;

    public Object result;
    public final ShowDebugInfoCommandPerformer performer;

    public ShowDebugInfoPerformCommandContinuation(ShowDebugInfoCommandPerformer showDebugInfoCommandPerformer, Continuation<? super ShowDebugInfoPerformCommandContinuation> continuation) {
        super((Continuation) continuation);
        this.performer = showDebugInfoCommandPerformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes a null ShowDebugInfoData, unlike the Unit passed by the other continuations,
        // because this performer's data type is ShowDebugInfoData. The cast picks that parameter
        // type.
        return this.performer.performCommand((com.yandex.passport.sloth.command.data.ShowDebugInfoData) null, this);
    }
}
