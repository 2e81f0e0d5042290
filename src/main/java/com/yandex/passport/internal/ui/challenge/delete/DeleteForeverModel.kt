/*
 * Runs the delete-forever sequence in the view model's scope, once on creation and again on each
 * retry, and publishes progress on a replaying shared flow. The order is: the challenge when the
 * flag asks for it, the account lookup, the delete page, the local removal (for a phonish account,
 * the backend delete first), and then clearing the current account if it was the one removed. Each
 * run ends in one terminal effect: a Result, or Idle when no delete page can be built. From Idle,
 * relogin produces a Relogin effect.
 */
package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.AuthResult
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverViewModel.Effect
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal interface DeleteForeverModel {
    val effects: MutableSharedFlow<Effect>

    /**
     * Emits Relogin for this uid, flagged phonish when the stored account has that type.
     */
    suspend fun relogin()

    /**
     * Starts the whole sequence again from the challenge check.
     */
    suspend fun retry()
}

/**
 * Passes the challenge when the account needs it, shows the profile's delete page and, once the
 * page reports the deletion, removes the account from the device (a phonish one also on the
 * backend). Idle: the page can't be opened without logging in again.
 */
internal class DeleteForeverModelImpl(
    private val uid: Uid,
    private val viewModel: DeleteForeverViewModel,
    private val challengeHelper: ChallengeHelper,
    private val isChallengeNeeded: Boolean,
    private val accountsRetriever: AccountsRetriever,
    private val deletePhonishForeverUseCase: DeletePhonishForeverUseCase,
    private val webCaseFactory: DeleteForeverWebCaseFactory,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val currentAccountProvider: CurrentAccountProvider,
) : DeleteForeverModel {
    /**
     * With replay = 1, a late collector still receives the latest effect, such as an Idle emitted
     * before the screen started collecting.
     */
    override val effects = MutableSharedFlow<Effect>(replay = 1)

    init {
        viewModel.viewModelScope.launch { effects.emit(start()) }
    }

    override suspend fun relogin() {
        val account = accountsRetriever.retrieve().getAccount(uid)
        // When the account can't be found any more, the phonish flag comes out false.
        effects.emit(Effect.Relogin(uid, account?.accountType == AccountType.PHONISH))
    }

    override suspend fun retry() {
        // Launched rather than awaited, so retry returns at once and the new run belongs to the
        // view model's scope.
        viewModel.viewModelScope.launch { effects.emit(start()) }
    }

    private suspend fun start(): Effect {
        // With the flag false, the challenge is skipped and the run goes straight to the account
        // lookup.
        if (isChallengeNeeded) {
            // Denied, or a page that isn't answered with true, ends as Dismissed here, where the
            // set-current and logout flows end as Cancelled.
            when (val check = challengeHelper.checkChallenge(uid, false)) {
                is GetChallengeUseCase.CheckState.Denied -> return Effect.Result(AuthResult.DismissedAuthResult.INSTANCE)
                is GetChallengeUseCase.CheckState.Needed -> {
                    val challenge = challengeHelper.createWebCase(uid, check.url)
                    effects.emit(Effect.Web(challenge))
                    if (challenge.resultDeferred.await() != true) return Effect.Result(AuthResult.DismissedAuthResult.INSTANCE)
                }
                else -> Unit
            }
        }
        // Looked up after the challenge, so a missing account fails with AccountNotFoundException
        // before any page opens.
        val account = accountsRetriever.retrieve().getAccount(uid)
            ?: return Effect.Result(AuthResult.FailedAuthResult(AccountNotFoundException(uid)))
        // A null web case from the factory stops the run in Idle, which the screen turns into the
        // relogin dialog.
        val webCase = webCaseFactory.createDeleteWebCase(uid) ?: return Effect.Idle
        effects.emit(Effect.Web(webCase))
        // Deletion starts only when the page's deferred completes with true, meaning the page
        // reached its return url.
        if (webCase.resultDeferred.await() != true) return Effect.Result(AuthResult.DismissedAuthResult.INSTANCE)
        // Checked before the delete runs, so the comparison uses the current account as it was
        // when the page finished.
        val wasCurrent = currentAccountProvider.getCurrentUid() == uid
        val result = if (account.accountType == AccountType.PHONISH) {
            // Phonish: the backend delete runs first. mapCatching runs the local delete only after
            // that succeeds and turns its failure into a failed Result through getOrThrow. For
            // example, backend success followed by local failure yields a FailedAuthResult.
            deletePhonishForeverUseCase.execute(DeletePhonishForeverUseCase.Params(account))
                .mapCatching { deleteAccountUseCase.execute(account).getOrThrow() }
        } else {
            deleteAccountUseCase.execute(account)
        }
        // Clears the current account only when the removed account was current and every step
        // succeeded. A failed delete leaves it in place.
        if (wasCurrent && result.isSuccess) currentAccountProvider.accountFlow.value = null
        return result.fold({ Effect.Result(AuthResult.SuccessAuthResult.INSTANCE) }, { Effect.Result(AuthResult.FailedAuthResult(it)) })
    }
}
