/*
 * Holds the suspended state of GetOtpCommandPerformer.performCommand: when resumed it saves the
 * outcome and calls performCommand again with itself, so that method continues from where it
 * stopped.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer", f = "GetOtpCommandPerformer.kt", l = {35}, m = "performCommand")
public final class GetOtpPerformCommandContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetOtpCommandPerformer performer;

    public GetOtpPerformCommandContinuation(GetOtpCommandPerformer getOtpCommandPerformer, Continuation<? super GetOtpPerformCommandContinuation> continuation) {
        super((Continuation) continuation);
        this.performer = getOtpCommandPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resumption, letting performCommand reuse this
        // object instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.performer.performCommand(null, this);
    }
}
