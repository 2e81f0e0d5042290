/*
 * Forwards only the ProcessFallbackResult actions from an upstream action flow and drops every
 * other kind.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class ProcessFallbackResultFlow(
    val upstream: Flow<BouncerAction>
) : Flow<BouncerAction> {

    @InternalCoroutinesApi
    override suspend fun collect(flowCollector: FlowCollector<BouncerAction>) {
        // Upstream is read only while a downstream collector is active, and each collect call
        // re-collects it.
        upstream.collect { action ->
            if (action is BouncerAction.ProcessFallbackResult) {
                flowCollector.emit(action)
            }
        }
    }
}
