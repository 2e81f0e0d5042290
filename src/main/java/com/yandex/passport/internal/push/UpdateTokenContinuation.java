/*
 * Carries the suspended state of GreatAgainPushSubscriptionManager.updateTokenForCurrentAccount
 * between resumptions. It keeps saved locals, the value delivered on resume, and a label that
 * records where to continue.
 */
package com.yandex.passport.internal.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Состояние приостановки для GreatAgainPushSubscriptionManager.updateTokenForCurrentAccount.
 */
@DebugMetadata(c = "com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager", f = "GreatAgainPushSubscriptionManager.kt", l = {99, 102, 106, 112}, m = "updateTokenForCurrentAccount")
public final class UpdateTokenContinuation extends ContinuationImpl {
    // L$0 and L$1 keep values across a suspension. The method stores them before suspending and
    // reads them back after resuming.
    public GreatAgainPushSubscriptionManager L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final GreatAgainPushSubscriptionManager this$0;

    public UpdateTokenContinuation(GreatAgainPushSubscriptionManager greatAgainPushSubscriptionManager, Continuation<? super UpdateTokenContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = greatAgainPushSubscriptionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits. It then re-enters
        // updateTokenForCurrentAccount with this object, so the call can tell a resumption from a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateTokenForCurrentAccount(this);
    }
}
