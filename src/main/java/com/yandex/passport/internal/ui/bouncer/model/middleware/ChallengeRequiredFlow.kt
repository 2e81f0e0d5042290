/*
 * Forwards only the ChallengeRequired actions from an upstream action flow and silently drops
 * every other kind.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class ChallengeRequiredFlow(
    val upstream: Flow<BouncerAction>
) : Flow<BouncerAction> {

    @InternalCoroutinesApi
    override suspend fun collect(flowCollector: FlowCollector<BouncerAction>) {
        // Nothing runs until collect is called, and each collect call starts a fresh collection of
        // upstream.
        upstream.collect { action ->
            if (action is BouncerAction.ChallengeRequired) {
                flowCollector.emit(action)
            }
        }
    }
}
