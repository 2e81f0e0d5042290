/*
 * Maps each AccountSelected action from SelectAccountActionFlow to a ClientTokenRequired action
 * that wraps a Success result. Apart from the emit itself, it does no lookup or other suspending
 * work.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectAccountFlow(
    private val upstream: SelectAccountActionFlow
) : Flow<BouncerAction.ClientTokenRequired> {
    override suspend fun collect(collector: FlowCollector<BouncerAction.ClientTokenRequired>) {
        upstream.collect(object : FlowCollector<BouncerAction.AccountSelected> {
            override suspend fun emit(value: BouncerAction.AccountSelected) {
                // Only the selected master account comes from the action. The other Success
                // arguments are fixed constants and are the same for every selection.
                collector.emit(
                    BouncerAction.ClientTokenRequired(
                        BouncerResult.Success(value.masterAccount, null, 1, null)
                    )
                )
            }
        })
    }
}
