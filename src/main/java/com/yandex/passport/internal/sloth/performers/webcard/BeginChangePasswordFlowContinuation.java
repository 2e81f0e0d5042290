/*
 * Holds the suspended state of BeginChangePasswordFlowCommandPerformer's performCommand across its
 * suspensions. On resume it records the result, sets the top bit of label and calls perform again,
 * passing itself.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The metadata names the performer class and its performCommand method, with two entries for its
 * suspension points.
 */
@DebugMetadata(c = "com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordFlowCommandPerformer", f = "BeginChangePasswordFlowCommandPerformer.kt", l = {33,
        36}, m = "performCommand")
public final class BeginChangePasswordFlowContinuation extends ContinuationImpl {
    // Unlike performer, this field is mutable, so a performer reference can be stored here while
    // the coroutine is suspended.
    public BeginChangePasswordFlowCommandPerformer savedPerformer;
    public final BeginChangePasswordFlowCommandPerformer performer;
    public int label;
    // Receives the value the coroutine is resumed with.
    public Object result;

    public BeginChangePasswordFlowContinuation(BeginChangePasswordFlowCommandPerformer performer, Continuation<? super BeginChangePasswordFlowContinuation> completion) {
        super((Continuation) completion);
        this.performer = performer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, and the lower bits keeping the state number stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.performer.perform(null, this);
    }
}
