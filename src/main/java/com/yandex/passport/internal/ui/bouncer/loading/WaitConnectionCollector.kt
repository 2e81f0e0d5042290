/*
 * Turns network state changes into bouncer restarts: collect() subscribes a private collector to
 * the flow, and each Connected value makes it push a restart wish into the NetworkStateCollector's
 * wish source.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.passport.sloth.ui.NetworkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLogger
import logging.LogLevel

internal class WaitConnectionCollector(
    private val flow: Flow<NetworkState>,
    private val slab: NetworkStateCollector
) {
    /**
     * Suspends as long as the flow keeps emitting and returns only when the flow completes or
     * throws.
     */
    suspend fun collect() {
        flow.collect(StatusCollector(slab))
    }

    private class StatusCollector(private val slab: NetworkStateCollector) : FlowCollector<NetworkState> {
        override suspend fun emit(value: NetworkState) {
            // The enabled check comes first, so the message string is built only when debug
            // logging is on.
            if (DebugLogger.isEnabled()) DebugLogger.log(LogLevel.DEBUG, null, "SlothNetworkStatus $value")
            when (value) {
                NetworkState.Connected -> {
                    slab.wishSource.accept(BouncerWish.RestartBouncerWish.INSTANCE)
                }
                // Disconnected values are logged above and cause nothing else.
                NetworkState.Disconnected -> {
                    // Nothing to do.
                }
            }
        }
    }
}
