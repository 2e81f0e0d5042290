/*
 * Maps each action from a FilteredSortAccountsFlow to the Route action that the middleware builds
 * from that action's bouncerParameters.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class SortAccountsFlow(
    private val upstream: FilteredSortAccountsFlow,
    private val middleware: SortAccountsMiddleware
) : Flow<BouncerAction> {

    @InternalCoroutinesApi
    override suspend fun collect(flowCollector: FlowCollector<BouncerAction>) {
        // The middleware call suspends before emit, so a slow sort delays every later action.
        upstream.collect { action ->
            flowCollector.emit(middleware.sortAccounts(action.bouncerParameters))
        }
    }
}
