/*
 * Turns each finished challenge into the next bouncer action, emitting exactly one action per
 * ChallengeFinished taken from the filtered stream.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedChallengeFinishFlow(
    private val upstream: FilteredChallengeFinishFlow,
    private val middleware: ChallengeFinishMiddleware
) : Flow<BouncerAction> {

    override suspend fun collect(collector: FlowCollector<BouncerAction>) {
        upstream.collect {
            // If result is true, routing restarts with the same bouncer parameters carried by the
            // challenge. If it is false, the bouncer ends with BouncerResult.Finished and no
            // further routing happens.
            val nextEvent = if (it.result) {
                BouncerAction.Route(it.bouncerParameters)
            } else {
                BouncerAction.OnResult(BouncerResult.Finished.INSTANCE)
            }
            collector.emit(nextEvent)
        }
    }
}
