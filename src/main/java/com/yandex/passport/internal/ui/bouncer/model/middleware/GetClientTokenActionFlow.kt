/*
 * Each collection starts a collection of the source and passes on only ClientTokenRequired
 * actions, dropping every other action.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Narrows the shared action stream to ClientTokenRequired actions.
 */
internal class GetClientTokenActionFlow(
    private val source: MutableSharedFlow<BouncerAction>
) : Flow<BouncerAction.ClientTokenRequired> {
    override suspend fun collect(collector: FlowCollector<BouncerAction.ClientTokenRequired>) {
        // The source is a shared flow, so this never returns on its own and ends only when
        // cancelled.
        source.collect {
            if (it is BouncerAction.ClientTokenRequired) {
                collector.emit(it)
            }
        }
    }
}
