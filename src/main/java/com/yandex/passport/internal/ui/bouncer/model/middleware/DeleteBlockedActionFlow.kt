/*
 * Narrows the shared bouncer action stream to DeletedAccountAuth actions and passes each match on
 * to the collector in arrival order. All other actions are dropped. The source is a SharedFlow, so
 * collection does not complete on its own.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class DeleteBlockedActionFlow(
    private val upstream: SharedFlow<BouncerAction>
) : Flow<BouncerAction.DeletedAccountAuth> {
    override suspend fun collect(collector: FlowCollector<BouncerAction.DeletedAccountAuth>) {
        upstream.collect(object : FlowCollector<BouncerAction> {
            override suspend fun emit(value: BouncerAction) {
                if (value is BouncerAction.DeletedAccountAuth) {
                    collector.emit(value)
                }
            }
        })
    }
}
