/*
 * Filters the shared bouncer action stream to ShowMansion actions, which MappedShowMansionFlow
 * consumes. Other actions are ignored.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FilteredShowMansionFlow(
    upstream: MutableSharedFlow<BouncerAction>
) : Flow<BouncerAction.ShowMansion> {

    /**
     * A shared flow never completes, so collecting this runs until the caller's scope is
     * cancelled.
     */
    private val upstream: Flow<BouncerAction> = upstream

    override suspend fun collect(collector: FlowCollector<BouncerAction.ShowMansion>) {
        upstream.collect {
            when (it) {
                is BouncerAction.ShowMansion -> collector.emit(it)
            }
        }
    }
}
