/*
 * Emits a Delete state to the upstream collector, carrying the view model's properties as read
 * when emit runs.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import kotlinx.coroutines.flow.FlowCollector

class LogoutPropertiesEmitter(val upstream: FlowCollector<LogoutState>, val viewModel: LogoutBottomsheetViewModel) {

    suspend fun emit() {
        upstream.emit(LogoutState.Delete(viewModel.currentProperties))
    }
}
