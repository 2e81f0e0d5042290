/*
 * Narrows the shared bouncer action stream to ChildSelected actions for SelectChildFlow and
 * forwards each one unchanged, in arrival order. All other actions are dropped. The source is a
 * SharedFlow, so collection does not finish by itself.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class SelectChildActionFlow(
    private val upstream: SharedFlow<BouncerAction>
) : Flow<BouncerAction.ChildSelected> {
    override suspend fun collect(collector: FlowCollector<BouncerAction.ChildSelected>) {
        upstream.collect(object : FlowCollector<BouncerAction> {
            override suspend fun emit(value: BouncerAction) {
                if (value is BouncerAction.ChildSelected) {
                    collector.emit(value)
                }
            }
        })
    }
}
