/*
 * Adapts a stream of bouncer actions into a stream of SortAccounts actions: collecting it wraps
 * the downstream collector, and each upstream action is passed to
 * LoadAccountsMiddleware.loadAccounts, whose parameters are emitted as one SortAccounts.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadAccountsFlow(
    private val upstream: Flow<BouncerAction>,
    private val loadAccountsMiddleware: LoadAccountsMiddleware
) : Flow<BouncerAction.SortAccounts> {

    override suspend fun collect(collector: FlowCollector<BouncerAction.SortAccounts>) {
        upstream.collect(LoadAccountsFlowCollector(collector, loadAccountsMiddleware))
    }

    private class LoadAccountsFlowCollector(
        private val collector: FlowCollector<BouncerAction.SortAccounts>,
        private val loadAccountsMiddleware: LoadAccountsMiddleware
    ) : FlowCollector<BouncerAction> {
        override suspend fun emit(value: BouncerAction) {
            // The cast assumes upstream carries only LoadAccounts; any other action throws
            // ClassCastException.
            val request = value as BouncerAction.LoadAccounts
            val parameters = loadAccountsMiddleware.loadAccounts(request)
            collector.emit(BouncerAction.SortAccounts(parameters))
        }
    }
}
