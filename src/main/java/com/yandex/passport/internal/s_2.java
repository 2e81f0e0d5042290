/*
 * Coroutine body of type (CoroutineScope, Continuation) -> Object whose invoke returns
 * Unit.INSTANCE at once, without suspending or touching the scope.
 */
package com.yandex.passport.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The startup coroutine the application launches last in the account process. Nothing in the
 * tree shows what work it does, so it does none.
 */
public final class s_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The completion continuation is accepted and not kept.
     */
    public s_2(Continuation<?> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
