/*
 * Switches the current account once, starting when the controller is constructed, and publishes
 * its progress on a replaying shared flow. Effects arrive in order: at most one Web effect while
 * the challenge page is open, then exactly one Result. Saving the account as current happens only
 * after the challenge is passed or not required.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.AuthResult
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

interface SetCurrentAccountModel {
    val effects: MutableSharedFlow<SetCurrentAccountViewModel.Effect>
}

/**
 * Makes the account the current one; switching to another account first passes the challenge.
 */
internal class SetCurrentAccountController(
    private val uid: Uid,
    viewModel: SetCurrentAccountViewModel,
    private val challengeHelper: ChallengeHelper,
    private val setCurrentAccountUseCase: SaveMasterAccountUseCase,
    private val currentAccountProvider: CurrentAccountProvider,
) : SetCurrentAccountModel {
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent effect, for
     * example a Result emitted before the activity began collecting.
     */
    override val effects = MutableSharedFlow<SetCurrentAccountViewModel.Effect>(replay = 1)

    init {
        // Runs in the view model's scope, so the switch continues while the activity stops and is
        // cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { effects.emit(SetCurrentAccountViewModel.Effect.Result(setCurrent())) }
    }

    private suspend fun setCurrent(): AuthResult {
        // Already current: succeeds at once, with no challenge and no save.
        if (currentAccountProvider.getCurrentUid() == uid) return AuthResult.SuccessAuthResult.INSTANCE
        // Denied cancels, and Needed shows the page and waits. Any other state falls through to
        // the save.
        when (val check = challengeHelper.checkChallenge(uid, false)) {
            is GetChallengeUseCase.CheckState.Denied -> return AuthResult.CancelledAuthResult.INSTANCE
            is GetChallengeUseCase.CheckState.Needed -> {
                val webCase = challengeHelper.createWebCase(uid, check.url)
                effects.emit(SetCurrentAccountViewModel.Effect.Web(webCase))
                // Any value other than true completing the page's deferred, including false, ends
                // the switch as cancelled.
                if (webCase.resultDeferred.await() != true) return AuthResult.CancelledAuthResult.INSTANCE
            }
            else -> Unit
        }
        // The save's Result becomes a success, or a FailedAuthResult carrying the exception it
        // failed with.
        return setCurrentAccountUseCase.execute(uid)
            .fold({ AuthResult.SuccessAuthResult.INSTANCE }, { AuthResult.FailedAuthResult(it) })
    }
}
