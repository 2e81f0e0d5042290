/*
 * Narrows a shared stream of bouncer actions so that only its Route actions pass through, typed as
 * a Route flow.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class RouteFilterFlow(
    private val source: MutableSharedFlow<BouncerAction>
) : Flow<BouncerAction.Route> {
    /**
     * This collection never completes on its own, because a shared flow never completes.
     */
    override suspend fun collect(collector: FlowCollector<BouncerAction.Route>) {
        source.collect {
            if (it is BouncerAction.Route) {
                collector.emit(it)
            }
        }
    }
}
