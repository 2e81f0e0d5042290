/*
 * Contract for push subscription work, written in the Kotlin coroutine calling convention. Each
 * method takes a continuation and returns either its result or a suspension marker.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.account.PassportAccount;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface PushSubscriptionManager {
    Object resubscribe(ContinuationImpl continuation);

    Object subscribeIfNeeded(Continuation<? super Unit> continuation);

    Object trySubscription(PassportAccount account, Continuation<? super Unit> continuation);
}
