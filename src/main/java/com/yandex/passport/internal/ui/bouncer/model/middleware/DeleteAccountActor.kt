/*
 * Takes only DeleteAccount actions from the stream, and each one yields exactly one next action
 * once the use case returns.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.Actor

/**
 * Deletes the account the user removed from the chooser, then loads the accounts again for the
 * same request.
 */
internal class DeleteAccountActor(
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : Actor<BouncerAction, BouncerState> {

    /**
     * map handles actions one at a time, so a second deletion waits for the first to finish. Login
     * properties are read from the state after the deletion ends; if there are none, the bouncer
     * is cancelled instead of reloaded. A failure becomes an Error action carrying the thrown
     * exception.
     */
    override fun a(actions: MutableSharedFlow<BouncerAction>, state: MutableStateFlow<BouncerState>): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.DeleteAccount>().map { action ->
            deleteAccountUseCase.execute(action.accountToDelete).fold(
                onSuccess = {
                    state.value.loginProperties?.let { BouncerAction.LoadAccounts(it) }
                        ?: BouncerAction.OnResult(BouncerResult.Cancelled.INSTANCE)
                },
                onFailure = { BouncerAction.Error("DeleteAccountActor", "Account deletion failed", it) },
            )
        }
}
