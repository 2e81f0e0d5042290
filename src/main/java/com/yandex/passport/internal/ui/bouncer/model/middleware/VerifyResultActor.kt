/*
 * Maps each successful login result to exactly one next action: a token request, the final result,
 * a challenge, or a switch of the current account. The actor reads the store's state value when
 * each result arrives, so the challenge state it checks is whatever the store holds at that
 * moment. Checks run in a fixed order, and the first one that matches decides the action.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.flags.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.ChallengeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import mvi.Actor

/**
 * Checks a login result before it is handed out: without a client token it gets one first; an
 * account picked in the chooser (login action 1, CAROUSEL) other than the current one passes the
 * challenge while the flag asks for it (the challenge's end routes again, where a sign-in's result
 * would be lost) and then becomes the current account; the current account's result is the
 * bouncer's result.
 */
internal class VerifyResultActor(
    private val flagRepository: FlagRepository,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val currentAccountProvider: CurrentAccountProvider,
) : Actor<BouncerAction, BouncerState> {

    /**
     * Each item from VerifyResultFilterFlow carries a BouncerResult.Success; it is verified
     * against a fresh snapshot of the state, giving one action out per result.
     */
    override fun a(actions: MutableSharedFlow<BouncerAction>, state: MutableStateFlow<BouncerState>): Flow<BouncerAction> =
        VerifyResultFilterFlow(actions).map { verify(it.bouncerResult, state.value) }

    private fun verify(result: BouncerResult.Success, state: BouncerState): BouncerAction {
        // This check comes first, so a result without a token is never returned or made current,
        // even for the account that is already current.
        if (result.clientToken == null) {
            return BouncerAction.ClientTokenRequired(result)
        }
        val uid = result.masterAccount.uid
        // If the account is already current, no challenge and no switch are needed.
        if (currentAccountProvider.currentUid == uid) {
            return BouncerAction.OnResult(result)
        }
        val parameters = state.bouncerParameters
        // All four conditions must hold, and the flag is read only when the others pass. For
        // example, loginAction 2, missing parameters or a challenge state other than NOT_ASKED
        // falls through to SetCurrentAccount.
        if (result.loginAction == 1 && parameters != null && state.challengeState == ChallengeState.NOT_ASKED &&
            flagRepository.get(FeatureFlags.challengeOnAccountChange)
        ) {
            // The parameters name the account, so that the route after a passed challenge goes on with it.
            return BouncerAction.ChallengeRequired(parameters.copy(selectedAccount = result.masterAccount), uid, false)
        }
        // Reached for an account that is not current when no challenge is required.
        return BouncerAction.SetCurrentAccount(result)
    }
}
