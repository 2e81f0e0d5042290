/*
 * Narrows a shared stream of bouncer actions down to ChallengeFinished ones. Each collect
 * subscribes to the upstream and forwards only matching actions, silently dropping the rest.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FilteredChallengeFinishFlow(
    upstream: MutableSharedFlow<BouncerAction>
) : Flow<BouncerAction.ChallengeFinished> {

    /**
     * Held as a plain Flow. Collecting a shared flow never completes on its own, so collect runs
     * until the caller is cancelled.
     */
    private val upstream: Flow<BouncerAction> = upstream

    override suspend fun collect(collector: FlowCollector<BouncerAction.ChallengeFinished>) {
        upstream.collect {
            when (it) {
                is BouncerAction.ChallengeFinished -> collector.emit(it)
            }
        }
    }
}
