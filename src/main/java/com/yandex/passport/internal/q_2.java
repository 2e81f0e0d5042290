/*
 * Coroutine body that runs the push subscription manager's subscribeIfNeeded. It takes the manager
 * from the process-wide component each time it runs.
 */
package com.yandex.passport.internal;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The account process's notification setup when it is neither skipped nor scheduled: the push
 * subscriptions of the accounts are brought up to date at once.
 */
public final class q_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PassportProcessGlobalComponent component;

    public q_2(PassportProcessGlobalComponent component, Continuation<?> completion) {
        this.component = component;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Returns the call's result unchanged, which is the suspension marker while
        // subscribeIfNeeded is suspended.
        return component.getPushSubscriptionManager().subscribeIfNeeded(continuation);
    }
}
