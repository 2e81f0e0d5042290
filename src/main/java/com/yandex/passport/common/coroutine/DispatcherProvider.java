package com.yandex.passport.common.coroutine;

import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.t1_2;

/**
 * Source of the coroutine dispatchers used across the library.
 */
public interface DispatcherProvider {
    kotlinx.coroutines.scheduling.b_2 getDefaultDispatcher();

    b1_2 getImmediateDispatcher();

    b1_2 getIoDispatcher();

    t1_2 getMainDispatcher();

    kotlinx.coroutines.scheduling.c_2 getUnconfinedDispatcher();
}
