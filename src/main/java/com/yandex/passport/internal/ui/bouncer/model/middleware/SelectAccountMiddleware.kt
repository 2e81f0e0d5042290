/*
 * accept narrows the stream with SelectAccountActionFlow and hands it to SelectAccountFlow; the
 * middleware keeps no state of its own.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import mvi.Middleware

/**
 * An account picked in the chooser goes on to get its client token.
 */
internal class SelectAccountMiddleware : Middleware<BouncerAction> {
    override fun accept(actions: MutableSharedFlow<BouncerAction>): Flow<BouncerAction> =
        SelectAccountFlow(SelectAccountActionFlow(actions))
}
