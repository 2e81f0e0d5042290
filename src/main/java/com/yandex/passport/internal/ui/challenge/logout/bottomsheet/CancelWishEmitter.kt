/*
 * Ends the logout choice with LogoutState.Empty, the state the bottom sheet answers with
 * RESULT_CANCELED.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the Empty state: the user chose none of the logout actions.
 */
class CancelWishEmitter(val upstream: FlowCollector<LogoutState>) {

    suspend fun emit() {
        upstream.emit(LogoutState.Empty.INSTANCE)
    }
}
