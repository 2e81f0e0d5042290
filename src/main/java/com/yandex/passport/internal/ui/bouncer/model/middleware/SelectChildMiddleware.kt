/*
 * Plugs the child-account step into the bouncer's middleware chain: accept passes the shared
 * action stream to SelectChildActionFlow, wraps that in SelectChildFlow, and returns the wrapped
 * flow as this middleware's actions.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import mvi.Middleware

/**
 * A child account picked in the chooser goes to the web login for that child.
 */
internal class SelectChildMiddleware : Middleware<BouncerAction> {
    override fun accept(actions: MutableSharedFlow<BouncerAction>): Flow<BouncerAction> =
        SelectChildFlow(SelectChildActionFlow(actions))
}
