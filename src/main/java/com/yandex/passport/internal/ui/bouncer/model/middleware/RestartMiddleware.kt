/*
 * Each Idle action maps to LoadAccounts with the login properties the state holds at that moment.
 * With none, mapNotNull drops the action and the bouncer stays Idle. Idle comes from a
 * RestartBouncerWish through BouncerWishMapper.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import mvi.Actor

/**
 * After the bouncer went back to Idle (a restart), loads the accounts again for the same request.
 */
internal class RestartMiddleware : Actor<BouncerAction, BouncerState> {
    override fun a(actions: MutableSharedFlow<BouncerAction>, state: MutableStateFlow<BouncerState>): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.Idle>().mapNotNull {
            state.value.loginProperties?.let { properties -> BouncerAction.LoadAccounts(properties) }
        }
}
