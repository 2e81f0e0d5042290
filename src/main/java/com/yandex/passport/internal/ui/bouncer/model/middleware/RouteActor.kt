/*
 * a narrows the stream with RouteFilterFlow. For each action, it routes the action's bouncer
 * parameters against the challenge state, read from the state at that moment. route checks its
 * cases in order and returns at the first one that holds.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.ChallengeState
import com.yandex.passport.internal.ui.bouncer.model.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import mvi.Actor

/**
 * Decides where a loaded login request goes: the account that passed the challenge goes on to its
 * result, the account it names goes to the web login for that account, no accounts at all go to
 * the web login, otherwise the account chooser is shown.
 */
internal class RouteActor(
    private val currentAccountProvider: CurrentAccountProvider,
) : Actor<BouncerAction, BouncerState> {

    override fun a(actions: MutableSharedFlow<BouncerAction>, state: MutableStateFlow<BouncerState>): Flow<BouncerAction> =
        RouteFilterFlow(actions).map { route(it.bouncerParameters, state.value.challengeState) }

    private fun route(parameters: BouncerParameters, challengeState: Int): BouncerAction {
        // Only AccountModel entries count as accounts here, while the empty check below uses the
        // full list.
        val accounts: List<PassportAccount> =
            parameters.accounts.filterIsInstance<BouncerAccountModel.AccountModel>().map { it.account }
        val selected = parameters.selectedAccount
        return when {
            // Must come before the next case, which matches any selected account and would send an
            // account that passed the challenge back to the web login.
            selected != null && challengeState == ChallengeState.PASSED -> BouncerAction.AccountSelected(selected)
            selected != null -> BouncerAction.ShowMansion(
                parameters.loginProperties, accounts, selected,
                parameters.isAccountChangeAllowed, parameters.isRelogin, accounts.size > 1,
            )
            // Tests the full list, so parameters holding only non-AccountModel entries skip this
            // case and show the chooser even though accounts is empty.
            parameters.accounts.isEmpty() -> BouncerAction.ShowMansion(
                parameters.loginProperties, accounts, null,
                parameters.isAccountChangeAllowed, parameters.isRelogin, false,
            )
            else -> BouncerAction.ShowRoundabout(UiState.Roundabout(parameters.loginProperties, parameters.accounts))
        }
    }
}
