/*
 * Turns each ChallengeRequired action from a ChallengeRequiredFlow into the action returned by the
 * middleware's challengeStart, emitting one result per action, in order.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class ChallengeStartFlow(
    private val upstream: ChallengeRequiredFlow,
    private val middleware: ChallengeStartMiddleware
) : Flow<BouncerAction> {
    @InternalCoroutinesApi
    override suspend fun collect(flowCollector: FlowCollector<BouncerAction>) {
        // challengeStart completes before emit, so actions are handled strictly one at a time.
        upstream.collect { action ->
            flowCollector.emit(middleware.challengeStart(action))
        }
    }
}
