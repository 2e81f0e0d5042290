/*
 * Holds the suspended state of the subscriber's trySubscription call. The saved fields keep its
 * locals across a suspension, result receives the resumed value, and label records where execution
 * continues.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.account.PassportAccount;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.push.PushSubscriber", f = "PushSubscriber.kt", l = 102, m = "trySubscription")
public final class TrySubscriptionContinuation extends ContinuationImpl {
    public PushSubscriber savedSubscriber;
    public PassportAccount savedAccount;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final PushSubscriber subscriber;

    public TrySubscriptionContinuation(PushSubscriber subscriber, Continuation<? super TrySubscriptionContinuation> continuation) {
        super((Continuation) continuation);
        this.subscriber = subscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // In the Kotlin state-machine convention, setting the sign bit of label marks this call as
        // a resumption. trySubscription then reads its state from this continuation instead of
        // from the arguments passed here.
        label |= 0x80000000;
        return subscriber.trySubscription(null, null, false, this);
    }
}
