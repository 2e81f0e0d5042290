/*
 * Logs the account out once, starting when the model is constructed in the view model's scope. It
 * emits at most one Web effect while the challenge page is open, then exactly one Result on a
 * replaying shared flow. The behaviour chooses between dropping only the client token and deleting
 * the master account.
 */
package com.yandex.passport.internal.ui.challenge.logout

import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.AuthResult
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import com.yandex.passport.internal.usecase.LogoutUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

interface LogoutModel {
    val effects: MutableSharedFlow<LogoutViewModel.Effect>
}

/**
 * Passes the challenge (its page shown when the backend asks for it), then logs the account out:
 * this application's client token only, or the whole account with its X token.
 */
internal class LogoutModelImpl(
    private val uid: Uid,
    viewModel: LogoutViewModel,
    private val challengeHelper: ChallengeHelper,
    private val logoutUseCase: LogoutUseCase,
    private val behaviour: LogoutBehaviour,
    private val findMasterAccountUseCase: FindMasterAccountUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : LogoutModel {
    /**
     * With replay = 1, a collector that subscribes late still receives the final Result.
     */
    override val effects = MutableSharedFlow<LogoutViewModel.Effect>(replay = 1)

    init {
        viewModel.viewModelScope.launch {
            // runCatching turns any exception thrown by logout into a FailedAuthResult, so the
            // flow always ends with a Result.
            effects.emit(LogoutViewModel.Effect.Result(runCatching { logout() }.getOrElse { AuthResult.FailedAuthResult(it) }))
        }
    }

    private suspend fun logout(): AuthResult {
        // Denied cancels, and Needed waits for the page. Any other state goes straight to the
        // logout.
        when (val check = challengeHelper.checkChallenge(uid, false)) {
            is GetChallengeUseCase.CheckState.Denied -> return AuthResult.CancelledAuthResult.INSTANCE
            is GetChallengeUseCase.CheckState.Needed -> {
                val webCase = challengeHelper.createWebCase(uid, check.url)
                effects.emit(LogoutViewModel.Effect.Web(webCase))
                // Any value other than true completing the page's deferred ends the logout as
                // cancelled.
                if (webCase.resultDeferred.await() != true) return AuthResult.CancelledAuthResult.INSTANCE
            }
            else -> Unit
        }
        // Both branches produce a Result, which the fold below maps onto an AuthResult.
        val result = when (behaviour) {
            LogoutBehaviour.DROP_CLIENT_TOKEN -> logoutUseCase.execute(uid)
            // mapCatching runs the delete only after the account is found. A failing cast to
            // PassportAccount or a failed delete becomes a failed Result instead of throwing.
            LogoutBehaviour.DROP_X_TOKEN -> findMasterAccountUseCase.execute(uid)
                .mapCatching { deleteAccountUseCase.execute(it as PassportAccount).getOrThrow() }
        }
        return result.fold({ AuthResult.SuccessAuthResult.INSTANCE }, { AuthResult.FailedAuthResult(it) })
    }
}
