/*
 * accept chains the action stream through ChallengeRequiredFlow and then ChallengeStartFlow,
 * giving the latter this instance. challengeStart makes the decision by asking ChallengeHelper for
 * the challenge state of the action's account.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.UiState
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import mvi.Middleware

/**
 * Answers a ChallengeRequired action: a passed check finishes the challenge, a denied one ends the
 * bouncer, a needed one shows the challenge page for the account.
 */
internal class ChallengeStartMiddleware(
    private val challengeHelper: ChallengeHelper,
) : Middleware<BouncerAction> {

    override fun accept(actions: MutableSharedFlow<BouncerAction>): Flow<BouncerAction> =
        ChallengeStartFlow(ChallengeRequiredFlow(actions), this)

    suspend fun challengeStart(action: BouncerAction): BouncerAction {
        // Only ChallengeRequired may be passed in; any other action throws ClassCastException
        // here.
        val required = action as BouncerAction.ChallengeRequired
        // isCheckAgain is passed through exactly as the action gives it.
        val check = challengeHelper.checkChallenge(required.uid, required.isCheckAgain)
        // Needed builds the web case for the same uid from the url the check returned. Every other
        // check state except Denied counts as passed, and routing resumes with the action's own
        // bouncer parameters.
        return when (check) {
            is GetChallengeUseCase.CheckState.Needed -> BouncerAction.ShowChallenge(
                UiState.Challenge(required.uid, challengeHelper.createWebCase(required.uid, check.url))
            )
            is GetChallengeUseCase.CheckState.Denied -> BouncerAction.OnResult(BouncerResult.Finished.INSTANCE)
            else -> BouncerAction.ChallengeFinished(required.bouncerParameters)
        }
    }
}
