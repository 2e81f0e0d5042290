/*
 * Narrows the shared bouncer action stream to the AccountSelected actions that SelectAccountFlow
 * consumes. Each match is forwarded unchanged and in order, and other actions are dropped. The
 * source is a SharedFlow, so collection does not complete on its own.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class SelectAccountActionFlow(
    private val upstream: SharedFlow<BouncerAction>
) : Flow<BouncerAction.AccountSelected> {
    override suspend fun collect(collector: FlowCollector<BouncerAction.AccountSelected>) {
        upstream.collect(object : FlowCollector<BouncerAction> {
            override suspend fun emit(value: BouncerAction) {
                if (value is BouncerAction.AccountSelected) {
                    collector.emit(value)
                }
            }
        })
    }
}
