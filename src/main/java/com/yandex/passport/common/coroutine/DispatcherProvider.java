/*
 * Declares five dispatcher getters. The two executor-backed ones return
 * ExecutorCoroutineDispatcher and main returns a MainCoroutineDispatcher, while default and
 * unconfined return the general type.
 */
package com.yandex.passport.common.coroutine;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public interface DispatcherProvider {
    kotlinx.coroutines.CoroutineDispatcher getDefaultDispatcher();

    ExecutorCoroutineDispatcher getImmediateDispatcher();

    ExecutorCoroutineDispatcher getIoDispatcher();

    MainCoroutineDispatcher getMainDispatcher();

    kotlinx.coroutines.CoroutineDispatcher getUnconfinedDispatcher();
}
