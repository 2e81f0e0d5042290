/*
 * Narrows the shared bouncer action stream to FinishRegistration actions and forwards each match
 * unchanged, in arrival order. Every other action is dropped. The source is a SharedFlow, so
 * collection does not complete on its own and ends only when the collecting coroutine stops.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class FinishRegistrationActionFlow(
    private val upstream: SharedFlow<BouncerAction>
) : Flow<BouncerAction.FinishRegistration> {
    override suspend fun collect(collector: FlowCollector<BouncerAction.FinishRegistration>) {
        upstream.collect(object : FlowCollector<BouncerAction> {
            override suspend fun emit(value: BouncerAction) {
                if (value is BouncerAction.FinishRegistration) {
                    collector.emit(value)
                }
            }
        })
    }
}
