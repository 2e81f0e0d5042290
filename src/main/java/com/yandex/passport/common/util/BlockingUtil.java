/*
 * Lets Java code run a suspending block to completion on the calling thread through kotlinx
 * runBlocking with an empty context, and turns an interrupt into an unchecked exception.
 */
package com.yandex.passport.common.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs a suspending block on the calling thread and waits for its result.
 */
public final class BlockingUtil {
    private BlockingUtil() {
    }

    public static <T> T runBlocking(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so code further up can still see that
            // the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
