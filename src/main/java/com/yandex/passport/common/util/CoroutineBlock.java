/*
 * Wraps a raw Function2 as a typed coroutine block: invoke passes the scope and continuation
 * straight to the wrapped block and returns whatever it returns, including the coroutine
 * suspension marker.
 */
package com.yandex.passport.common.util;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands a coroutine block on to CoroutineUtils.runBlocking unchanged.
 */
public final class CoroutineBlock implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final Function2<CoroutineScope, Continuation<? super Object>, Object> block;

    public CoroutineBlock(Function2 block, Continuation<?> completion) {
        this.block = block;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        return this.block.invoke(scope, continuation);
    }
}
