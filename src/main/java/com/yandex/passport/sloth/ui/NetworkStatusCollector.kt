/*
 * Watches a flow of network states and turns each state into a reaction on the slab's UI. Invoking
 * the collector suspends for as long as the flow keeps emitting. On reconnect the web page is
 * reloaded when the controller allows it. On disconnect the failure screen is shown with a
 * ReloadAction attached.
 */
package com.yandex.passport.sloth.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLogger
import logging.LogLevel as LogLevel2

internal class NetworkStatusCollector(
    private val flow: Flow<NetworkState>,
    private val slab: SlothSlab,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = flow.collect(NetworkStatusFlowCollector(slab))

    private class NetworkStatusFlowCollector(private val slab: SlothSlab) : FlowCollector<NetworkState> {
        override suspend fun emit(value: NetworkState) {
            // The guard means the message string is built only when debug logging is on.
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel2.DEBUG, null, "SlothNetworkStatus $value")
            }
            when (value) {
                NetworkState.Connected -> {
                    if (slab.webController().canReload) {
                        slab.webController().reload()
                    } else {
                        slab.failureHandler.showFailure()
                    }
                }
                NetworkState.Disconnected -> {
                    slab.failureHandler.showFailure(ReloadAction(slab))
                }
            }
        }
    }

}
