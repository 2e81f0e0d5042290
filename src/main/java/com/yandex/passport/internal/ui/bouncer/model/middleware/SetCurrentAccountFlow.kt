/*
 * Turns each SetCurrentAccount action into the next bouncer action: the collector saves the
 * action's master account as current through SetCurrentAccountMiddleware, then forwards a
 * VerifyResult carrying the same success result or, if saving failed, an OnResult wrapping the
 * exception.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetCurrentAccountFlow(
    private val upstream: Flow<BouncerAction>,
    private val setCurrentAccountMiddleware: SetCurrentAccountMiddleware
) : Flow<BouncerAction> {

    override suspend fun collect(collector: FlowCollector<BouncerAction>) {
        upstream.collect(SetCurrentAccountFlowCollector(collector, setCurrentAccountMiddleware))
    }

    private class SetCurrentAccountFlowCollector(
        private val collector: FlowCollector<BouncerAction>,
        private val setCurrentAccountMiddleware: SetCurrentAccountMiddleware
    ) : FlowCollector<BouncerAction> {
        override suspend fun emit(value: BouncerAction) {
            // Only SetCurrentAccount is expected upstream; any other action throws
            // ClassCastException.
            val action = value as BouncerAction.SetCurrentAccount

            val saveResult = setCurrentAccountMiddleware.setCurrentAccount(action.successResult.masterAccount)

            val nextAction = if (saveResult.isSuccess) {
                BouncerAction.VerifyResult(action.successResult)
            } else {
                // A failed Result always holds an exception, so exceptionOrNull is non-null here.
                BouncerAction.OnResult(BouncerResult.Exception(saveResult.exceptionOrNull()!!))
            }

            collector.emit(nextAction)
        }
    }
}
