/*
 * Turns each DeletedAccountAuth action from DeleteBlockedActionFlow into an OnResult action
 * through the middleware's deleteAccount. Actions are handled one at a time, so a later action
 * waits until the current deletion and its emit finish.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteBlockedFlow(
    private val upstream: DeleteBlockedActionFlow,
    private val middleware: DeleteBlockedMiddleware
) : Flow<BouncerAction> {
    override suspend fun collect(collector: FlowCollector<BouncerAction>) {
        upstream.collect(object : FlowCollector<BouncerAction.DeletedAccountAuth> {
            override suspend fun emit(value: BouncerAction.DeletedAccountAuth) {
                collector.emit(middleware.deleteAccount(value))
            }
        })
    }
}
