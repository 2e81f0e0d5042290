/*
 * Emits one Logout state to the upstream collector, asking for the client token to be dropped.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import kotlinx.coroutines.flow.FlowCollector

class DropClientTokenEmitter(val upstream: FlowCollector<LogoutState>, val viewModel: LogoutBottomsheetViewModel) {

    suspend fun emit() {
        // The view model's properties are read when emit runs, not when the emitter is built.
        upstream.emit(LogoutState.Logout(viewModel.currentProperties, LogoutBehaviour.DROP_CLIENT_TOKEN))
    }
}
