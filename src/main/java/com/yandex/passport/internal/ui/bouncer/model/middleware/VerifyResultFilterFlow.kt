/*
 * Narrows a shared stream of bouncer actions so that only its VerifyResult actions pass through,
 * typed as a VerifyResult flow.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class VerifyResultFilterFlow(
    private val source: MutableSharedFlow<BouncerAction>
) : Flow<BouncerAction.VerifyResult> {
    /**
     * This collection never completes on its own, since a shared flow never completes, and each
     * collector subscribes separately.
     */
    override suspend fun collect(collector: FlowCollector<BouncerAction.VerifyResult>) {
        source.collect {
            if (it is BouncerAction.VerifyResult) {
                collector.emit(it)
            }
        }
    }
}
