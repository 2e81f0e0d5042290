/*
 * Filters the shared bouncer action stream so that only SortAccounts actions reach the collector.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FilteredSortAccountsFlow(
    upstream: MutableSharedFlow<BouncerAction>
) : Flow<BouncerAction.SortAccounts> {

    private val upstream: Flow<BouncerAction> = upstream

    override suspend fun collect(collector: FlowCollector<BouncerAction.SortAccounts>) {
        upstream.collect {
            // Matching uses the runtime type alone; nothing is buffered, so actions emitted before
            // collection starts are not replayed here.
            when (it) {
                is BouncerAction.SortAccounts -> collector.emit(it)
            }
        }
    }
}
