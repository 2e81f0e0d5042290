/*
 * Exposes only ProcessEvent actions from the shared bouncer action stream. Every collector gets
 * its own subscription to the upstream.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FilteredProcessEventFlow constructor(upstream: MutableSharedFlow<BouncerAction>) :
    Flow<BouncerAction.ProcessEvent> {

    private val upstream: Flow<BouncerAction> = upstream

    override suspend fun collect(collector: FlowCollector<BouncerAction.ProcessEvent>) {
        upstream.collect {
            // The when has no else branch, so any other action type is skipped rather than failing
            // the cast or the emit.
            when (it) {
                is BouncerAction.ProcessEvent -> collector.emit(it)
            }
        }
    }
}
